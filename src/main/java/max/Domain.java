/*
 * Holds a display name prepared as an XMPP resourcepart; the constructor is private, so each
 * instance comes from from().
 */
package max;

import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

/** The prepared display-name (resource) part of an address. */
public final class Domain {
    public final Resourcepart part;

    private Domain(Resourcepart part) {
        this.part = part;
    }

    /**
     * A name that fails stringprep is rethrown as a ParseException carrying the name and the
     * cause.
     */
    public static Domain from(String displayName, ParseOptions options) throws ParseException {
        try {
            return new Domain(Resourcepart.from(displayName, options.context));
        } catch (XmppStringprepException e) {
            throw new ParseException(displayName, e);
        }
    }

    @Override
    public String toString() {
        return this.part.toString();
    }
}
