/*
 * Kotlin Lazy initializer that resolves FileStore from Koin when invoked. A KoinScopeComponent
 * supplies its own scope, and any other component uses the root scope of its Koin registry. No
 * qualifier and no definition parameters are passed.
 */
package max;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FileStoreLazy extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    public FileStoreLazy(KoinComponent koinComponent) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koinComponent;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(FileStore.class), null, null);
    }
}
