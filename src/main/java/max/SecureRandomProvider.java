/*
 * Supplies a new SecureRandom to Koin: the shared INSTANCE is the two-argument function Koin calls
 * with a definition's scope and parameters.
 */
package max;

import java.security.SecureRandom;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Koin definition of the app's source of secure random numbers.
 */
public final class SecureRandomProvider extends Lambda implements Function2 {
    public static final SecureRandomProvider INSTANCE = new SecureRandomProvider();

    public SecureRandomProvider() {
        // Arity 2 matches the scope and parameters that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // Builds a new SecureRandom on each invocation.
        return new SecureRandom();
    }
}
