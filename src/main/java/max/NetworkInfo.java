package max;

/** The kind of network a call used, for call analytics: "wifi", "cell", "other" or "none". */
public final class NetworkInfo {

    public final String kind;

    public NetworkInfo(String kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return kind;
    }
}
