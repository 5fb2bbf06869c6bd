/*
 * Koin definition that builds a PresenceService from the Android context and nine dependencies
 * resolved in the current scope. The first five are pulled into locals and the last four are
 * resolved inline. All are still fetched in constructor-argument order, so resolution errors
 * surface in that order: context, CommPortalService, ContactDirectory, PresenceModel,
 * CallStateMonitor, TaskScheduler, ConnectivityMonitor, FeatureService, PushRegistration,
 * ClientConfig.
 */
package max;

import android.content.Context;

import com.cysadex.network.CommPortalService;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PresenceServiceProvider extends Lambda implements Function2 {
    public static final PresenceServiceProvider INSTANCE = new PresenceServiceProvider();

    public PresenceServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        CommPortalService commPortalService = (CommPortalService) definitionScope.get(Reflection.getOrCreateKotlinClass(CommPortalService.class), null, null);
        ContactDirectory contactDirectory = (ContactDirectory) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactDirectory.class), null, null);
        PresenceModel presenceModel = (PresenceModel) definitionScope.get(Reflection.getOrCreateKotlinClass(PresenceModel.class), null, null);
        CallStateMonitor callStateMonitor = (CallStateMonitor) definitionScope.get(Reflection.getOrCreateKotlinClass(CallStateMonitor.class), null, null);
        TaskScheduler taskScheduler = (TaskScheduler) definitionScope.get(Reflection.getOrCreateKotlinClass(TaskScheduler.class), null, null);
        // The ten arguments must follow the PresenceService constructor signature.
        // CommPortalService, FeatureService and ClientConfig are also requested by other
        // definitions here, so instances are shared only if the scope registers them that way.
        return new PresenceService(context, commPortalService, contactDirectory, presenceModel, callStateMonitor, taskScheduler, (ConnectivityMonitor) definitionScope.get(Reflection.getOrCreateKotlinClass(ConnectivityMonitor.class), null, null), (FeatureService) definitionScope.get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null), (PushRegistration) definitionScope.get(Reflection.getOrCreateKotlinClass(PushRegistration.class), null, null), (ClientConfig) definitionScope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null));
    }
}
