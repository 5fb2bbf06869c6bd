package max;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/** Shows avatar images: round, in the view given. */
public final class AvatarImages {
    private AvatarImages() {
    }

    /**
     * Shows bitmap as the round avatar of address. placeholder and listener are not used by the
     * chat (null there).
     */
    public static void setBitmap(ImageView view, Bitmap bitmap, String address, Object placeholder, Object listener) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
        view.setContentDescription(address);
    }
}
