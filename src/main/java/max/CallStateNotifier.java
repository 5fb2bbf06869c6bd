package max;

/** The last call state reported to the call screens; logout forgets it. */
public class CallStateNotifier {

    public volatile int state;

    public void reset() {
        state = 0;
    }
}
