package max;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Kotlin library calls as the developer settings make them: E0 = Array.asList, d = CoroutineScope(context). */
public final class eo {

    private eo() {
    }

    @SafeVarargs
    public static <T> List<T> E0(T... values) {
        return kotlin.collections.ArraysKt.asList(values);
    }

    public static CoroutineScope d(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
