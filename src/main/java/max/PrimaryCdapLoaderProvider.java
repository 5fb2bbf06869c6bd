/*
 * Koin definition that builds a PrimaryCdapLoader from a client created by ClientFactory, together
 * with the CdapStore and AppDispatchers from the current scope.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PrimaryCdapLoaderProvider extends Lambda implements Function2 {
    public static final PrimaryCdapLoaderProvider INSTANCE = new PrimaryCdapLoaderProvider();

    public PrimaryCdapLoaderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The factory is looked up under the ClientFactory.Primary type rather than plain
        // ClientFactory, and create is called with the fixed arguments shown. A new client is made
        // on every invocation.
        return new PrimaryCdapLoader(ClientFactory.create((ClientFactory) definitionScope.get(Reflection.getOrCreateKotlinClass(ClientFactory.Primary.class), null, null), false, null, null, 7, null), (CdapStore) definitionScope.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null), (AppDispatchers) definitionScope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
