/*
 * Koin definition that builds a BluetoothAudioRouter. The caller supplies an AudioRouteListener as
 * an injection parameter, matched by type. The Android context, BluetoothAdapter and AudioManager
 * come from Koin. If the listener is missing, a DefinitionParameterException naming that type is
 * raised before anything is resolved from the scope.
 */
package max;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BluetoothAudioProvider extends Lambda implements Function2 {
    public static final BluetoothAudioProvider INSTANCE = new BluetoothAudioProvider();

    public BluetoothAudioProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        try {
            Scope definitionScope = (Scope) scope;
            ParametersHolder definitionParameters = (ParametersHolder) parameters;
            // Touches the class so its static state is initialised first
            Object companion = BluetoothAudioRouter.Companion;
            // getOrNull yields null both when no parameters are given and when none of them is an
            // AudioRouteListener, so either case reaches the exception below.
            Object listenerValue = definitionParameters.getOrNull(Reflection.getOrCreateKotlinClass(AudioRouteListener.class));
            if (listenerValue != null) {
                AudioRouteListener listener = (AudioRouteListener) listenerValue;
                Context context = ModuleExtKt.androidContext(definitionScope);
                return new BluetoothAudioRouter(listener, context, (BluetoothAdapter) definitionScope.get(Reflection.getOrCreateKotlinClass(BluetoothAdapter.class), null, null), (AudioManager) definitionScope.get(Reflection.getOrCreateKotlinClass(AudioManager.class), null, null));
            }
            String message = TypeNames.appendTypeName(AudioRouteListener.class, StringBuilders.startWith("No value found for type '"), '\'');
            throw new DefinitionParameterException(message);
        } catch (Throwable error) {
            // The caller sees the DefinitionParameterException or the scope's resolution error
            // itself, not a wrapper.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
