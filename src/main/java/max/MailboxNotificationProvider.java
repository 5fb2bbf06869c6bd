/*
 * Koin definition that creates a new MailboxNotification on each invocation. It needs nothing from
 * the scope or the parameters.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MailboxNotificationProvider extends Lambda implements Function2 {
    public static final MailboxNotificationProvider INSTANCE = new MailboxNotificationProvider();

    public MailboxNotificationProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new MailboxNotification();
    }
}
