/*
 * Builds the Bluetooth adapter for Koin. Koin calls invoke with the definition's scope, and the
 * adapter is read from the BluetoothManager system service of the scope's Android context.
 */
package max;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

/**
 * Koin definition of the device's Bluetooth adapter, from the platform's BluetoothManager.
 */
public final class BluetoothAdapterProvider extends Lambda implements Function2 {
    public static final BluetoothAdapterProvider INSTANCE = new BluetoothAdapterProvider();

    public BluetoothAdapterProvider() {
        // The arity 2 matches Function2's invoke(scope, parameters).
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // This needs Koin to have been started with an Android context.
        Context context = ModuleExtKt.androidContext(definitionScope);
        BluetoothManager manager = ContextCompat.getSystemService(context, BluetoothManager.class);
        // Without a BluetoothManager it falls back to the platform default adapter. Either path
        // can give null on a device with no Bluetooth.
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }
}
