package max;

import org.jxmpp.jid.Jid;

/** Any parsed address; jid is the jxmpp form Smack takes. */
public interface AddressSpec {
    Jid getJid();
}
