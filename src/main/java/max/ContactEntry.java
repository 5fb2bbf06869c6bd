package max;

/** One number of a call history row, with the name shown for it (label; may be null). */
public final class ContactEntry {
    public final String address;
    public final String label;

    public ContactEntry(String address, String label) {
        this.address = address;
        this.label = label;
    }
}
