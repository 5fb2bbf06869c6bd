package max;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** View helpers the app's callbacks use, handing on to androidx's ViewCompat. */
public final class ViewSupport {
    private ViewSupport() {
    }

    /** Offers the content to the view; returns what it did not take (null when it took everything). */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
