package max;

import android.content.Context;

import com.cysadex.network.CommPortalService;

public final class PresenceServiceProvider extends bn2 implements pm1 {
    public static final PresenceServiceProvider INSTANCE = new PresenceServiceProvider();

    public PresenceServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // The first six inputs are fetched into locals in constructor order; the remaining four
        // lookups run left to right inside the call.
        Context context = in0.h(definitionScope);
        CommPortalService commPortalService = (CommPortalService) definitionScope.b(g54.a(CommPortalService.class), null, null);
        ContactDirectory contactDirectory = (ContactDirectory) definitionScope.b(g54.a(ContactDirectory.class), null, null);
        PresenceModel presenceModel = (PresenceModel) definitionScope.b(g54.a(PresenceModel.class), null, null);
        CallStateMonitor callStateMonitor = (CallStateMonitor) definitionScope.b(g54.a(CallStateMonitor.class), null, null);
        TaskScheduler taskScheduler = (TaskScheduler) definitionScope.b(g54.a(TaskScheduler.class), null, null);
        // Ten arguments in total. Any failing lookup throws before PresenceService is constructed,
        // so no partial instance is returned.
        return new PresenceService(context, commPortalService, contactDirectory, presenceModel, callStateMonitor, taskScheduler, (ConnectivityMonitor) definitionScope.b(g54.a(ConnectivityMonitor.class), null, null), (FeatureService) definitionScope.b(g54.a(FeatureService.class), null, null), (PushRegistration) definitionScope.b(g54.a(PushRegistration.class), null, null), (ClientConfig) definitionScope.b(g54.a(ClientConfig.class), null, null));
    }
}
