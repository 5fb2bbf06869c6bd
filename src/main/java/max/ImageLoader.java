package max;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import java.util.List;

/**
 * Loads images (a content Uri, a file, a Bitmap …) into views, off the main thread, with Glide.
 */
public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts loading the request's data into its target view; a request without a target does nothing. */
    public final void enqueue(ImageRequest<Object> request) {
        ImageView target = request.getTarget();
        if (target == null || request.isCancelled()) {
            return;
        }
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(target).load(request.getData());
        List<RoundedCornersTransformation> transformations = request.getTransformations();
        for (RoundedCornersTransformation corners : transformations) {
            builder = builder.transform(new GranularRoundedCorners(corners.topLeft, corners.topRight,
                    corners.bottomRight, corners.bottomLeft));
        }
        builder.into(target);
    }
}
