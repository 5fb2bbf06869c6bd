package max;

import android.widget.TextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Keeps the in-call buttons (TextViews) among a button row's children. */
public final class BottomRowTextViewPredicate extends Lambda implements Function1 {

    public static final BottomRowTextViewPredicate INSTANCE = new BottomRowTextViewPredicate();

    public BottomRowTextViewPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        return o instanceof TextView;
    }
}
