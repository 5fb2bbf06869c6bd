/*
 * Runnable that performs one of two UI jobs on a TextSender, chosen by mode. Mode 0 sets the root
 * view to the sender's lastHeight and the full parent width. It then requests layout on and
 * redraws the text box and the root, and requests layout on the root's parent and grandparent so
 * the size change reaches the enclosing layout. Any other mode scrolls the list view to its last
 * row.
 */
package max;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import com.cysadex.im.frontend.textsender.TextSender;
import kotlin.jvm.internal.Intrinsics;

public final class TextBoxRefresher implements Runnable {
    public final int mode;
    public final TextSender sender;

    public TextBoxRefresher(TextSender textSender, int mode) {
        this.mode = mode;
        this.sender = textSender;
    }

    @Override
    public final void run() {
        TextSender textSender;
        // Only 0 is special; any other value, such as 1, takes the default branch.
        switch (mode) {
            case 0:
                textSender = this.sender;
                View view = textSender.rootView;
                if (view == null) {
                    // Each read of rootView or textBox is checked separately. An unset one throws
                    // UninitializedPropertyAccessException naming the property, and the throw null
                    // after that call is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Mutates the root's existing LayoutParams object, so the view must already have
                // params.
                layoutParams.height = textSender.lastHeight;
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the width fills the parent.
                layoutParams.width = -1;
                View view2 = textSender.rootView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                // Setting the params back is what tells the view they changed; mutating the object
                // alone does not.
                view2.setLayoutParams(layoutParams);
                View view3 = textSender.textBox;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textBox");
                    throw null;
                }
                view3.requestLayout();
                View view4 = textSender.textBox;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textBox");
                    throw null;
                }
                view4.invalidate();
                View view5 = textSender.rootView;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                view5.requestLayout();
                View view6 = textSender.rootView;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                view6.invalidate();
                View view7 = textSender.rootView;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                // The parent and grandparent may be null when the view is detached or close to the
                // root, so each is checked before requestLayout.
                ViewParent parent = view7.getParent();
                if (parent != null) {
                    parent.requestLayout();
                }
                View view8 = textSender.rootView;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ViewParent parent2 = view8.getParent();
                if (parent2 != null) {
                    ViewParent parent3 = parent2.getParent();
                    if (parent3 != null) {
                        parent3.requestLayout();
                    }
                }
                break;
            default:
                textSender = this.sender;
                ListView listView = textSender.listView;
                // With 10 rows this selects position 9; an empty list passes -1.
                listView.setSelection(listView.getCount() - 1);
                break;
        }
    }
}
