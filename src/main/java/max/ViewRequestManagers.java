package max;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image loads (Glide) of a view: clear() stops the view's load and frees its image. */
public final class ViewRequestManagers {
    public final ImageView view;

    private ViewRequestManagers(ImageView view) {
        this.view = view;
    }

    public static ViewRequestManagers of(ImageView view) {
        return new ViewRequestManagers(view);
    }

    public final void clear() {
        Glide.with(view).clear(view);
    }
}
