/*
 * Wraps another text transformation and adds emoji processing. The wrapped transformation runs
 * first, and its result goes through EmojiCompat only once emoji data is loaded; with no wrapped
 * method, the text is processed as given. Focus changes go to the wrapped method alone.
 */
package max;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the text is returned untouched, skipping both the wrapped method
        // and EmojiCompat.
        if (view.isInEditMode()) {
            return source;
        }

        TransformationMethod delegate = this.delegate;
        if (delegate != null) {
            source = delegate.getTransformation(source, view);
        }

        // Load state 1: emoji data has been loaded
        return source != null && EmojiCompat.get().getLoadState() == 1 ? EmojiCompat.get().process(source) : source;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod delegate = this.delegate;
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }

    }
}
