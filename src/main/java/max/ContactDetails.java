package max;

/**
 * The contact behind a call, as the call screen shows it: name, key in the phone book, number,
 * photo and initials. A look-up (ContactLookupJob) fills it in and then calls onLoaded.
 */
public class ContactDetails {

    public String displayName;
    public String contactKey;
    public String phoneNumber;
    public byte[] photo;

    /** The number the look-up was made for, as the call gave it. */
    public final String getRawNumber() {
        return phoneNumber;
    }

    /** Called on the main thread once the look-up has filled the details in. */
    public void onLoaded() {
    }

    /** Up to two initials of the name (e.g. "Ada Lovelace" gives "AL"), empty without a name. */
    public final String initials() {
        if (displayName == null) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String part : displayName.trim().split("\\s+")) {
            if (!part.isEmpty() && Character.isLetter(part.charAt(0)) && initials.length() < 2) {
                initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return initials.toString();
    }
}
