package max;

/** What a pending deep-link lookup found: the link data, null when the app was not opened by one. */
public final class PendingLinkData {
    public final LinkData linkData;

    public PendingLinkData(LinkData linkData) {
        this.linkData = linkData;
    }
}
