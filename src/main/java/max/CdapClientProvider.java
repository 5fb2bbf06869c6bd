/*
 * Koin definition that wraps the CdapStore resolved from the current scope in a new CdapClient on
 * every invocation. The store is whatever instance the scope hands back, and injection parameters
 * are not read.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CdapClientProvider extends Lambda implements Function2 {
    public static final CdapClientProvider INSTANCE = new CdapClientProvider();

    public CdapClientProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new CdapClient((CdapStore) definitionScope.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null));
    }
}
