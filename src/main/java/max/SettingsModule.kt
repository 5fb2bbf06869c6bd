/*
 * Declares the Koin bindings the settings screens resolve. viewModel entries are created per
 * owner, factory entries on every lookup, and single entries once and then shared. Most
 * constructor arguments come from get(), so each needs a binding in some loaded module or
 * resolving that definition fails.
 */
package max

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** What the settings screens (settings home, about, call manager, calling mode) resolve from Koin (AppModules includes this module). */
object SettingsModule {

    @JvmField
    val module: Module = module {
        viewModel { AboutViewModel(androidContext()) }
        viewModel { AccountViewModel() }
        viewModel { MobileNumberViewModel() }
        // params.getOrNull() lets callers resolve this view model with or without a parameter.
        viewModel { params -> CallManagerViewModel(params.getOrNull(), get()) }
        viewModel { CallingModeViewModel(androidContext(), get(), get()) }
        // As a factory, every lookup calls open() on the database provider and takes a new DAO
        // from it.
        factory { RawCosRepository(get<DatabaseProvider>().open().rawCosDao()) }
        single { CallingRepository(androidContext()) }
        single { FileUploadService(ServiceCoordinator(), get()) }
        single { SettingsModel(get(), get(), androidContext(), get(), get(), get()) }
        // Bound under the EventNotifier interface, so get<EventNotifier>() in SettingsMenuProvider
        // receives this LogoutHandler; when no CallJumpTargetProvider is bound, a new one is made
        // here.
        single<EventNotifier> {
            LogoutHandler(androidContext(), get(), get(), LogoutManager(), get(), get(), get(), get(),
                getOrNull<CallJumpTargetProvider>() ?: CallJumpTargetProvider(), get(), get())
        }
        single { InterceptionManager(androidContext()) }
        single { MailboxManager() }
        single { MeetingRepository(MeetingStateHolder()) }
        single { RatingPrefs() }
        single { MlhgRepository(get(), get<DatabaseProvider>().open().mlhgDao()) }
        viewModel { CallGroupMembersViewModel(get()) }
        single { ImPreferences() }
        // Makes the AppPrefs object itself injectable.
        single { AppPrefs }
        single { VersionChecker(get()) }
        single { OrientationSettings() }
        single { SharedPreferencesStore() }
        single { SettingsPrefsListener(androidContext()) }
        single { LinePreferences(androidContext()) }
        single { PersistentNotification(get()) }
        single { Base64FileEncoder() }
        single { MeetingRoute(get()) }
        // These three factories need a parameter at lookup; params.get() fails when the caller
        // passes none.
        factory { params -> ResponseCodeHandler(params.get()) }
        factory { params -> SecurityHelper(params.get()) }
        factory { params -> PermissionsHelper(params.get()) }
        single {
            AdditionalIdentitiesRepository(get<DatabaseProvider>().open().additionalIdentityModelDao(), get(), get(), get(),
                get(), get(), get(), get(), get(), get())
        }
        viewModel { AdvancedOptionsViewModel(get(), get()) }
        viewModel { CellularViewModel() }
    }
}
