/*
 * Kotlin one-argument function that reports whether a View is visible, returning a boxed Boolean.
 */
package max;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibleViewPredicate extends Lambda implements Function1
{
    /**
     * Created once in the static initializer and shared; INSTANCE refers to the same object.
     */
    public static final VisibleViewPredicate instance;
    
    static {
        instance = new VisibleViewPredicate();
    }

    public static final VisibleViewPredicate INSTANCE = instance;
    
    public VisibleViewPredicate() {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        // 0 is View.VISIBLE, so INVISIBLE and GONE both give false.
        return ((View)o).getVisibility() == 0;
    }
}
