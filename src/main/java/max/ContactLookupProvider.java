/*
 * Koin definition that wraps the ContactSource resolved from the current scope in a new
 * ContactLookup. Injection parameters are ignored, and a failure to resolve ContactSource
 * propagates from Scope.get unchanged.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContactLookupProvider extends Lambda implements Function2 {
    public static final ContactLookupProvider INSTANCE = new ContactLookupProvider();

    public ContactLookupProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new ContactLookup((ContactSource) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactSource.class), null, null));
    }
}
