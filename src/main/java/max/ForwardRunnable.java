package max;

import kotlin.jvm.functions.Function0;

/** Runs a function when posted to a handler; kind tells which poster it came from. */
public final class ForwardRunnable implements Runnable {

    public final Function0<?> callback;
    public final int kind;

    public ForwardRunnable(Function0<?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.invoke();
    }
}
