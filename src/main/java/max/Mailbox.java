/*
 * Builds an address from a user and a domain as a jxmpp entity bare JID; if either part fails
 * stringprep, a ParseException naming the joined "user@domain" text is thrown.
 */
package max;

import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Domainpart;
import org.jxmpp.jid.parts.Localpart;
import org.jxmpp.stringprep.XmppStringprepException;

/** user@domain. */
public final class Mailbox extends AddressBase implements Address {
    public Mailbox(String user, String domain, ParseOptions options) throws ParseException {
        super(create(user, domain, options));
    }

    public EntityBareJid getEntityJid() {
        return (EntityBareJid) this.jid;
    }

    private static EntityBareJid create(String user, String domain, ParseOptions options) {
        try {
            // Each part is prepared under the caller's options.context, and a failure in either
            // lands in the catch below.
            return JidCreate.entityBareFrom(Localpart.from(user, options.context), Domainpart.from(domain, options.context));
        } catch (XmppStringprepException e) {
            throw new ParseException(user + "@" + domain, e);
        }
    }
}
