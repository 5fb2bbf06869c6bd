/*
 * Koin definition that builds a LocationPermissionsHelper. The caller must pass an
 * AppCompatActivity and a PermissionChecker as injection parameters. Both are matched by type, not
 * position, so their order in the parameter list does not matter. EmergencyPrefs and
 * LocationRequestHolder come from the scope itself. If either parameter is absent, a
 * DefinitionParameterException names the missing type.
 */
package max;

import androidx.appcompat.app.AppCompatActivity;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppCompatActivityProvider extends Lambda implements Function2 {

    /**
     * The lambda holds no state, so this one object can serve every resolution.
     */
    public static final AppCompatActivityProvider INSTANCE = new AppCompatActivityProvider();

    public AppCompatActivityProvider() {
        // Arity 2 matches Function2, whose arguments are the scope and the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        try {
            Scope definitionScope = (Scope) scope;
            ParametersHolder definitionParameters = (ParametersHolder) parameters;
            // Touches the class so its static state is initialised first
            Object companion = LocationPermissionsHelper.Companion;
            // The activity is checked first, so when both parameters are missing the error names
            // AppCompatActivity.
            Object activityValue = definitionParameters.getOrNull(Reflection.getOrCreateKotlinClass(AppCompatActivity.class));
            if (activityValue != null) {
                AppCompatActivity activity = (AppCompatActivity) activityValue;
                Object checkerValue = definitionParameters.getOrNull(Reflection.getOrCreateKotlinClass(PermissionChecker.class));
                if (checkerValue != null) {
                    // Scope lookups run only after both parameters are found, so a missing
                    // parameter never triggers resolution of EmergencyPrefs or
                    // LocationRequestHolder.
                    return new LocationPermissionsHelper(activity, (PermissionChecker) checkerValue, (EmergencyPrefs) definitionScope.get(Reflection.getOrCreateKotlinClass(EmergencyPrefs.class), null, null), (LocationRequestHolder) definitionScope.get(Reflection.getOrCreateKotlinClass(LocationRequestHolder.class), null, null));
                }
                String message = TypeNames.appendTypeName(PermissionChecker.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            String message = TypeNames.appendTypeName(AppCompatActivity.class, StringBuilders.startWith("No value found for type '"), '\'');
            throw new DefinitionParameterException(message);
        } catch (Throwable error) {
            // Parameter errors and resolution errors alike reach the caller as they are, not
            // wrapped.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
