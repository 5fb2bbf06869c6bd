// Stand-in for the meeting SDK's ZmWeakConfUIHandler, which the host provides: a meeting UI command handler that holds its owner weakly.
package us.zoom.proguard;

import java.lang.ref.WeakReference;

public abstract class ZmWeakConfUIHandler<O> {
    protected final WeakReference<O> mRef;

    public ZmWeakConfUIHandler(O owner) {
        mRef = new WeakReference<>(owner);
    }

    public abstract <T> boolean handleUICommand(ZmConfUICmd<T> cmd);
}
