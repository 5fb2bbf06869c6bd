/*
 * Koin definition that builds a ContactDetailsPresenter from the Android context and six
 * dependencies resolved in the current scope: PlatformSettings, ContactPhotoLoader,
 * ContactDetailsViewModel, NumberFormatter, ImHelper and AppDispatchers. No injection parameters
 * are read.
 */
package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContactDetailsPresenterProvider extends Lambda implements Function2 {
    public static final ContactDetailsPresenterProvider INSTANCE = new ContactDetailsPresenterProvider();

    public ContactDetailsPresenterProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The CallerInfoLoader definition also requests ContactDetailsViewModel. Whether both
        // receive the same instance depends on how that type is registered in the scope.
        return new ContactDetailsPresenter(ModuleExtKt.androidContext(definitionScope), (PlatformSettings) definitionScope.get(Reflection.getOrCreateKotlinClass(PlatformSettings.class), null, null), (ContactPhotoLoader) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactPhotoLoader.class), null, null), (ContactDetailsViewModel) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactDetailsViewModel.class), null, null), (NumberFormatter) definitionScope.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null), (ImHelper) definitionScope.get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null), (AppDispatchers) definitionScope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
