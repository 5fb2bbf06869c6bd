package max;

/**
 * What the incoming-call overlay shows about the line a call came in on: the text (the line or
 * the number the call was diverted from), its icon, and whether the call came via a diversion.
 */
public final class DiversionInfo {

    public final String text;
    public final Integer iconResId;
    public final Boolean via;

    public DiversionInfo(String text, Integer iconResId, Boolean via) {
        this.text = text;
        this.iconResId = iconResId;
        this.via = via;
    }

    /** The line shown under the caller on the answer screen. */
    public final String getDescription() {
        return text;
    }
}
