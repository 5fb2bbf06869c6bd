// Stand-in for the meeting SDK's ZmWeakConfUIExternalHandler, which the host provides: an external meeting UI command handler that holds its owner weakly.
package us.zoom.proguard;

import java.lang.ref.WeakReference;

public abstract class ZmWeakConfUIExternalHandler<O> {
    protected final WeakReference<O> mRef;

    public ZmWeakConfUIExternalHandler(O owner) {
        mRef = new WeakReference<>(owner);
    }

    public abstract <T> boolean handleUICommand(ZmConfUICommand<T> command);
}
