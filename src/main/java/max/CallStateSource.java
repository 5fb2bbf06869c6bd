package max;

/**
 * The state of the call the in-call overlay follows (PJSUA call states: 0 none … 5 confirmed,
 * 6 disconnected), set by whoever tracks the call.
 */
public final class CallStateSource extends MutableLiveValue<Integer> {

    public CallStateSource() {
        super(0);
    }

    public final int current() {
        Integer state = getValue();
        return state != null ? state : 0;
    }
}
