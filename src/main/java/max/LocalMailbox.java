/*
 * Turns a domain string into an XMPP domain JID: create parses it with the options' stringprep
 * context before AddressBase receives it, and getDomainJid reads the jid field back as a
 * DomainBareJid.
 */
package max;

import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Domainpart;
import org.jxmpp.stringprep.XmppStringprepException;

/** A domain alone. */
public final class LocalMailbox extends AddressBase implements LocalAddress, BareAddress {
    public LocalMailbox(String domain, ParseOptions options) throws ParseException {
        super(create(domain, options));
    }

    public DomainBareJid getDomainJid() {
        return (DomainBareJid) this.jid;
    }

    private static DomainBareJid create(String domain, ParseOptions options) {
        try {
            return JidCreate.domainBareFrom(Domainpart.from(domain, options.context));
        } catch (XmppStringprepException e) {
            // A stringprep failure is rethrown as a ParseException that carries the rejected
            // domain.
            throw new ParseException(domain, e);
        }
    }
}
