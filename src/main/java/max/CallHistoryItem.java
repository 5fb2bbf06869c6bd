package max;

/** One entry of the call history list: the other party's number and name (name may be null). */
public final class CallHistoryItem {
    public final String number;
    public final String name;

    public CallHistoryItem(String number, String name) {
        this.number = number;
        this.name = name;
    }
}
