/*
 * A filter predicate over a button row's children.
 */
package max;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Keeps the visible children of the bottom button row. */
public final class BottomRowVisibleViewPredicate extends Lambda implements Function1 {

    public static final BottomRowVisibleViewPredicate INSTANCE = new BottomRowVisibleViewPredicate();

    public BottomRowVisibleViewPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        // Both INVISIBLE and GONE children are dropped, and a non-View element throws
        // ClassCastException.
        return ((View) o).getVisibility() == View.VISIBLE;
    }
}
