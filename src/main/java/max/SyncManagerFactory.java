/*
 * Builds a SyncManager from a mix of caller-supplied parameters and scope-resolved services. A
 * CallServiceProvider, CallScreenModel, Handler and Scheduler must come from the ParametersHolder,
 * and each absent one raises DefinitionParameterException naming its type. The Context comes from
 * ScopeContexts.getContext. SecureRandom, EventNotifier, Session, NetworkMonitor,
 * AudioRouteManager, PowerManager and WifiManager are resolved from the Scope. Parameter checks
 * and scope lookups are interleaved, so their order decides which failure is reported first.
 */
package max;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;

import java.security.SecureRandom;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SyncManagerFactory extends Lambda implements Function2 {
    public static final SyncManagerFactory INSTANCE = new SyncManagerFactory();

    public SyncManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Scope single = (Scope) obj;
            ParametersHolder paramsHolder = (ParametersHolder) obj2;
            Object companion = SyncManager.Companion;
            Context context = ScopeContexts.getContext(single);
            // getOrNull returns null when the caller passed no value of this type; that null
            // becomes the exception below rather than a null constructor argument.
            Object callServiceValue = paramsHolder.getOrNull(Reflection.getOrCreateKotlinClass(CallServiceProvider.class));
            if (callServiceValue == null) {
                String message = TypeMessages.appendTypeName(CallServiceProvider.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            CallServiceProvider callServiceProvider = (CallServiceProvider) callServiceValue;
            Object callScreenValue = paramsHolder.getOrNull(Reflection.getOrCreateKotlinClass(CallScreenModel.class));
            if (callScreenValue == null) {
                String message = TypeMessages.appendTypeName(CallScreenModel.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            CallScreenModel callScreenModel = (CallScreenModel) callScreenValue;
            SecureRandom secureRandom = (SecureRandom) single.get(Reflection.getOrCreateKotlinClass(SecureRandom.class), null, null);
            EventNotifier eventNotifier = (EventNotifier) single.get(Reflection.getOrCreateKotlinClass(EventNotifier.class), null, null);
            // The Handler check runs only after SecureRandom and EventNotifier have been resolved.
            // A missing SecureRandom definition is therefore reported before a missing Handler.
            Object handlerValue = paramsHolder.getOrNull(Reflection.getOrCreateKotlinClass(Handler.class));
            if (handlerValue == null) {
                String message = TypeMessages.appendTypeName(Handler.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            Handler handler = (Handler) handlerValue;
            Session session = (Session) single.get(Reflection.getOrCreateKotlinClass(Session.class), null, null);
            NetworkMonitor networkMonitor = (NetworkMonitor) single.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null);
            // Session and NetworkMonitor are likewise resolved before the Scheduler parameter is
            // checked.
            Object schedulerValue = paramsHolder.getOrNull(Reflection.getOrCreateKotlinClass(Scheduler.class));
            if (schedulerValue == null) {
                String message = TypeMessages.appendTypeName(Scheduler.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            Scheduler scheduler = (Scheduler) schedulerValue;
            // AudioRouteManager, PowerManager and WifiManager are resolved inline, left to right,
            // while the constructor arguments are evaluated, after all four parameters have been
            // validated.
            return new SyncManager(context, callServiceProvider, callScreenModel, secureRandom, eventNotifier, handler, session, networkMonitor, scheduler, (AudioRouteManager) single.get(Reflection.getOrCreateKotlinClass(AudioRouteManager.class), null, null), (PowerManager) single.get(Reflection.getOrCreateKotlinClass(PowerManager.class), null, null), (WifiManager) single.get(Reflection.getOrCreateKotlinClass(WifiManager.class), null, null));
        } catch (Throwable thrown) {
            // Every throwable, including DefinitionParameterException and failures from Scope.get,
            // leaves unchanged through sneakyThrow; the catch neither wraps nor logs.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
