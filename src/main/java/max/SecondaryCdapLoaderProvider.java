/*
 * Koin definition that builds a SecondaryCdapLoader from a factory-made client plus CdapStore,
 * SyncQueue and AppDispatchers from the current scope.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SecondaryCdapLoaderProvider extends Lambda implements Function2 {
    public static final SecondaryCdapLoaderProvider INSTANCE = new SecondaryCdapLoaderProvider();

    public SecondaryCdapLoaderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The factory comes from the ClientFactory.Secondary.Default type, which is distinct from
        // the Primary type used for PrimaryCdapLoader. create receives the same fixed arguments,
        // and both loaders use the same unqualified CdapStore lookup.
        return new SecondaryCdapLoader(ClientFactory.create((ClientFactory) definitionScope.get(Reflection.getOrCreateKotlinClass(ClientFactory.Secondary.Default.class), null, null), false, null, null, 7, null), (CdapStore) definitionScope.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null), (SyncQueue) definitionScope.get(Reflection.getOrCreateKotlinClass(SyncQueue.class), null, null), (AppDispatchers) definitionScope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
