package max;

public final class TimeoutCoroutine<U, T extends U> extends di4<T> implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, vh0<? super U> continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String b0() {
        return super.b0() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public final void run() {
        // Running this Runnable passes y an o55 naming the timeout in milliseconds and this
        // coroutine.
        y(new o55("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
