package max;

import org.jxmpp.util.XmppStringUtils;

/**
 * Splits an address string "user@domain/name" into its parts and joins them back.
 */
public final class AddressSplitter {
    private AddressSplitter() {
    }

    /** The part before '@', or null when there is none. */
    public static String userPart(String address) {
        return XmppStringUtils.parseLocalpart(address);
    }

    public static String domainPart(String address) {
        return XmppStringUtils.parseDomain(address);
    }

    /** The part after the first '/' following the domain, or null when there is none. */
    public static String displayNamePart(String address) {
        return XmppStringUtils.parseResource(address);
    }

    public static String join(String user, String domain, String displayName) {
        return XmppStringUtils.completeJidFrom(user, domain, displayName);
    }
}
