/*
 * Constructs a MeetingTracker over the CdapUpdateStore resolved from the Scope. Every invoke
 * creates a new tracker, and a missing CdapUpdateStore definition makes Scope.get throw before
 * construction.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PresenceFactory extends Lambda implements Function2 {
    public static final PresenceFactory INSTANCE = new PresenceFactory();

    public PresenceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new MeetingTracker((CdapUpdateStore) scope.get(Reflection.getOrCreateKotlinClass(CdapUpdateStore.class), null, null));
    }
}
