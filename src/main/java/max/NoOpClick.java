package max;

import android.view.View;

/** A click listener that does nothing: it keeps taps on a view from reaching the views below. */
public final class NoOpClick implements View.OnClickListener {

    public static final NoOpClick INSTANCE = new NoOpClick();

    @Override
    public final void onClick(View view) {
    }
}
