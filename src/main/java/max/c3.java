package max;

import android.content.ComponentCallbacks;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Kotlin's lazy() and Koin's qualifier and scope functions, as the code in this package calls them.
 */
public final class c3 {
    private c3() {
    }

    /**
     * kotlin.lazy(mode, initializer); the mode is numbered from 1 (1 SYNCHRONIZED, 2 PUBLICATION,
     * 3 NONE).
     */
    public static <T> in2<T> T(int mode, Function0<? extends T> initializer) {
        return new LazyValue<>(LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer));
    }

    /** Koin's named(enum): a qualifier made from the enum value. */
    public static Qualifier W(Enum<?> value) {
        return QualifierKt.named((Enum) value);
    }

    /** Koin's getKoinScope(): the scope of an Android component. */
    public static Scope J(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    /** Flow.distinctUntilChanged(): a flow's values without repeats in a row. */
    public static <T> Flow<T> z(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    private static final class LazyValue<T> implements in2<T> {
        private final kotlin.Lazy<T> lazy;

        LazyValue(kotlin.Lazy<T> lazy) {
            this.lazy = lazy;
        }

        @Override
        public T getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }

        @Override
        public String toString() {
            return lazy.toString();
        }
    }
}
