/*
 * Creates a Session from five collaborators resolved from the Scope in argument order:
 * SessionStore, NativeTelephony, Analytics2, SessionNotifier and SessionTimer. A missing
 * definition for any one makes Scope.get throw before construction. SyncManagerFactory also
 * resolves Session from its scope.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SessionFactory extends Lambda implements Function2 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new Session((SessionStore) single.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null), (NativeTelephony) single.get(Reflection.getOrCreateKotlinClass(NativeTelephony.class), null, null), (Analytics2) single.get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null), (SessionNotifier) single.get(Reflection.getOrCreateKotlinClass(SessionNotifier.class), null, null), (SessionTimer) single.get(Reflection.getOrCreateKotlinClass(SessionTimer.class), null, null));
    }
}
