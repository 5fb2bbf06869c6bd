package max;

/**
 * Runs on the call's handler after its caller name or contact changed, so the call screens and
 * notifications show the new name. fromCallerId tells whether the name came from the network's
 * caller id (an incoming call while not registered) rather than the phone book.
 */
public final class ContactUpdatedAction implements Runnable {

    public final TrackedCall call;
    public final boolean fromCallerId;

    public ContactUpdatedAction(TrackedCall call, boolean fromCallerId) {
        this.call = call;
        this.fromCallerId = fromCallerId;
    }

    @Override
    public final void run() {
        call.logger.log("Caller name updated" + (fromCallerId ? " from caller id" : ""), 3);
        call.callManager.refresh();
    }
}
