/*
 * Returns a new NetworkBroadcastReceiver built with its no-argument constructor. The receiver is
 * only created here; registering it for broadcasts is not done in this method.
 */
package max;

import com.cysadex.network.NetworkBroadcastReceiver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NetworkReceiverFactory extends Lambda implements Function2 {
    public static final NetworkReceiverFactory INSTANCE = new NetworkReceiverFactory();

    public NetworkReceiverFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new NetworkBroadcastReceiver();
    }
}
