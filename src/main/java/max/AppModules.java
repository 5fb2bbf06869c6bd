/*
 * Assembles the app's Koin module from a fixed list of feature modules plus the start module built
 * here. Each start-module entry goes through the single helper, which registers a root-scope
 * singleton keyed by its exact class. Some factories pull other singletons from the scope they are
 * given, so those objects are shared rather than rebuilt. Static field order matters: the list
 * must exist before the combined module is built.
 */
package max;

import android.telephony.TelephonyManager;

import com.cysadex.common.ForegroundTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * The app's Koin module: it includes each module of the list below. The start module declares
 * what App's start resolves, the others what each part's screens and engines resolve;
 * ServiceModule's module joins the list once it compiles.
 */
public final class AppModules {
    /**
     * Calling startModule() here builds its definitions while the class initializes, before
     * appModule reads this list.
     */
    public static final List<Module> modules = Arrays.asList(startModule(), EngineModule.module, LoginModule.module,
            CallsModule.module, ChatModuleKt.getChatModule(), ContactsModuleKt.contactsModule, VoicemailModuleKt.voicemailModule,
            SettingsModule.module);

    /**
     * This must stay below modules, because static fields initialize in textual order; above it,
     * build() would pass a null list to includes.
     */
    public static final Module appModule = build();

    private AppModules() {
    }

    private static Module build() {
        // The false argument means the module's definitions are not flagged to be created at
        // start.
        Module module = new Module(false);
        module.includes(modules);
        return module;
    }

    /**
     * Uses the root scope, a null qualifier and no secondary types, so each definition is found
     * only by its exact class and there is one per class.
     */
    private static <T> void single(Module module, Class<T> type, Function2<Scope, ParametersHolder, T> definition) {
        zd.o(new BeanDefinition<T>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Singleton, Collections.emptyList()), module);
    }

    /**
     * Every factory is a lambda run when its type is resolved, so an entry may depend on one
     * declared after it.
     */
    private static Module startModule() {
        Module module = new Module(false);
        single(module, TelephonyManager.class, (scope, params) -> (TelephonyManager) TelephonyManagerProvider.INSTANCE.invoke(scope, params));
        single(module, Analytics2.class, (scope, params) -> new Analytics2());
        single(module, AppLifecycleHandler.class, (scope, params) -> new AppLifecycleHandler());
        // Resolving AppLifecycleHandler from the scope gives ForegroundTracker the same singleton
        // other callers get, so queued foreground actions reach the tracker's calls.
        single(module, ForegroundTracker.class, (scope, params) -> new ForegroundTracker(scope.get(Reflection.getOrCreateKotlinClass(AppLifecycleHandler.class), null, null)));
        single(module, DatabaseProvider.class, (scope, params) -> new DatabaseProvider(ModuleExtKt.androidContext(scope)));
        single(module, AppInfo.class, (scope, params) -> new AppInfo(ModuleExtKt.androidContext(scope)));
        single(module, FeatureService.class, (scope, params) -> new FeatureService());
        single(module, MessagingEngine.class, (scope, params) -> new MessagingEngine());
        single(module, CallEngine.class, (scope, params) -> new CallEngine(ModuleExtKt.androidContext(scope)));
        single(module, AccountsManager.class, (scope, params) -> new AccountsManager(ModuleExtKt.androidContext(scope)));
        // Registered under the MessageStore type, so callers asking for MailboxMessageStore will
        // not find it; its database comes from the AccountsManager singleton.
        single(module, MessageStore.class, (scope, params) -> new MailboxMessageStore(ModuleExtKt.androidContext(scope), scope.<AccountsManager>get(Reflection.getOrCreateKotlinClass(AccountsManager.class), null, null).database()));
        single(module, MailboxNotification.class, (scope, params) -> (MailboxNotification) MailboxNotificationProvider.INSTANCE.invoke(scope, params));
        single(module, EulaManager.class, (scope, params) -> new EulaManager());
        single(module, AppCenterManager.class, (scope, params) -> new AppCenterManager(ModuleExtKt.androidContext(scope)));
        single(module, AnalyticsManager.class, (scope, params) -> new AnalyticsManager(scope.get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null)));
        single(module, DeviceIdentity.class, (scope, params) -> new DeviceIdentity());
        // TelephonyMonitor and PhoneInfo both take the single TelephonyManager registered first in
        // this module.
        single(module, TelephonyMonitor.class, (scope, params) -> new TelephonyMonitor(ModuleExtKt.androidContext(scope), scope.get(Reflection.getOrCreateKotlinClass(TelephonyManager.class), null, null)));
        single(module, PhoneInfo.class, (scope, params) -> new PhoneInfo(scope.get(Reflection.getOrCreateKotlinClass(TelephonyManager.class), null, null)));
        single(module, SipRegistration.class, (scope, params) -> new SipRegistration(scope.get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null)));
        single(module, RingtoneInstaller.class, (scope, params) -> new RingtoneInstaller(ModuleExtKt.androidContext(scope)));
        single(module, AppServices.class, (scope, params) -> new AppServices(ModuleExtKt.androidContext(scope)));
        single(module, LogEventHandler.class, (scope, params) -> new LogEventHandler());
        return module;
    }
}
