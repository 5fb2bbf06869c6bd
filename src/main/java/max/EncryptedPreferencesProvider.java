/*
 * Koin definition that opens an encrypted SharedPreferences file through the androidx
 * security-crypto library, using the Android context registered with Koin.
 */
package max;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EncryptedPreferencesProvider extends Lambda implements Function2 {
    public static final EncryptedPreferencesProvider INSTANCE = new EncryptedPreferencesProvider();

    public EncryptedPreferencesProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        try {
            Scope definitionScope = (Scope) scope;
            ParametersHolder definitionParameters = (ParametersHolder) parameters;
            Context context = ModuleExtKt.androidContext(definitionScope);
            // The master key uses the AES256_GCM scheme and is kept in the Android keystore.
            MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            // Key names use deterministic AES256_SIV so that a given name always maps to the same
            // stored entry, and values use AES256_GCM. The file name is fixed, so every invocation
            // opens the same store.
            SharedPreferences preferences = EncryptedSharedPreferences.create(context, "encrypted_shared_preferences", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            return preferences;
        } catch (Throwable error) {
            // create can throw checked security and I/O exceptions, and these propagate unchanged.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
