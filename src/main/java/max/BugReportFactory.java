/*
 * Assembles a LoginPresenter from the scope's Context, an optional String taken from the caller's
 * parameters, and collaborators resolved from the Koin Scope with no qualifier and no extra
 * parameters. One argument, a ReportBuilder, is constructed directly on each call rather than
 * resolved. It receives its own Context, CallScreenModel, EventNotifier and CallJumpTargetProvider
 * from the same scope. Any Scope.get that finds no matching definition throws, and no presenter is
 * built.
 */
package max;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BugReportFactory extends Lambda implements Function2 {
    public static final BugReportFactory INSTANCE = new BugReportFactory();

    public BugReportFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object t;
        Scope scope = (Scope) obj;
        Context context = ScopeContexts.getContext(scope);
        // Take the first parameter that is a String
        Iterator it = ((ParametersHolder) obj2).getValues().iterator();
        while (true) {
            if (!it.hasNext()) {
                // An empty holder, or one whose values contain no String, leaves t null, so the
                // presenter is given a null String; null entries fail instanceof and are skipped.
                t = null;
                break;
            }
            t = it.next();
            if (t instanceof String) {
                break;
            }
        }
        // CallScreenModel is resolved twice, once for the ReportBuilder and once for the
        // presenter; they are the same object only if its definition yields one shared instance.
        return new LoginPresenter(context, (String) t, (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null), (TaskScheduler) scope.get(Reflection.getOrCreateKotlinClass(TaskScheduler.class), null, null), (CdapStore) scope.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null), (Analytics2) scope.get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null), (ClientConfig) scope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null), (SupportInfo) scope.get(Reflection.getOrCreateKotlinClass(SupportInfo.class), null, null), (ImHelper) scope.get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null), (LogCollector) scope.get(Reflection.getOrCreateKotlinClass(LogCollector.class), null, null), (Mailer) scope.get(Reflection.getOrCreateKotlinClass(Mailer.class), null, null), (LogFileStore) scope.get(Reflection.getOrCreateKotlinClass(LogFileStore.class), null, null), (ReportFormatter) scope.get(Reflection.getOrCreateKotlinClass(ReportFormatter.class), null, null), (ErrorReporter) scope.get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null), new ReportBuilder(ScopeContexts.getContext(scope), (CallScreenModel) scope.get(Reflection.getOrCreateKotlinClass(CallScreenModel.class), null, null), (EventNotifier) scope.get(Reflection.getOrCreateKotlinClass(EventNotifier.class), null, null), (CallJumpTargetProvider) scope.get(Reflection.getOrCreateKotlinClass(CallJumpTargetProvider.class), null, null)), (CallScreenModel) scope.get(Reflection.getOrCreateKotlinClass(CallScreenModel.class), null, null), (NotificationManager) scope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null));
    }
}
