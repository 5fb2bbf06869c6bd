/*
 * Koin-style definition function: invoke receives the resolving Scope and a ParametersHolder, and
 * returns the platform AccountManager bound to the Context that ScopeContexts.getContext takes
 * from that scope.
 */
package max;

import android.accounts.AccountManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AccountManagerFactory extends Lambda implements Function2 {
    public static final AccountManagerFactory INSTANCE = new AccountManagerFactory();

    public AccountManagerFactory() {
        // super(2) sets the Kotlin Lambda arity to match the two arguments of Function2.invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return AccountManager.get(ScopeContexts.getContext(single));
    }
}
