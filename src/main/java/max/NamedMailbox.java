package max;

import org.jxmpp.jid.impl.JidCreate;

/** user@domain/displayName. */
public final class NamedMailbox extends AddressBase implements NamedAddress {
    public NamedMailbox(Mailbox mailbox, Domain displayName) {
        super(JidCreate.entityFullFrom(mailbox.getEntityJid(), displayName.part));
    }
}
