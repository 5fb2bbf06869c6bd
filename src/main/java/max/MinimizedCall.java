package max;

import kotlin.jvm.functions.Function0;

/** The call shown minimized (as the overlay handle) while the app is away; pendingCallback runs when it is restored. */
public final class MinimizedCall {

    public Function0<?> pendingCallback;

    public MinimizedCall(Function0<?> pendingCallback) {
        this.pendingCallback = pendingCallback;
    }
}
