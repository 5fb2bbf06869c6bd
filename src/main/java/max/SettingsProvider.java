/*
 * Resolves the PpsDataHolder from Koin when invoked, as a zero-argument function that can back a
 * lazy property. It looks in the component's own scope for a KoinScopeComponent and in the Koin
 * root scope otherwise.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsProvider extends Lambda implements Function0 {
    public final KoinComponent $this_with;

    @Override
    public final Object invoke() {
        KoinComponent component = this.$this_with;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, null);
    }

    public SettingsProvider(KoinComponent receiver$0) {
        super(0);
        this.$this_with = receiver$0;
    }
}
