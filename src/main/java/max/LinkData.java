package max;

/** A deep link the app was opened with; deepLink is its URL, null when the link was empty. */
public final class LinkData {
    public final String deepLink;

    public LinkData(String deepLink) {
        this.deepLink = deepLink;
    }
}
