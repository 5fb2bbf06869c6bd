package max;

import org.jxmpp.jid.Jid;

/**
 * A parsed address holding its jxmpp form. Two addresses are equal when their jids are; the text
 * form is the jid's.
 */
public abstract class AddressBase implements AddressSpec {
    public final Jid jid;

    protected AddressBase(Jid jid) {
        this.jid = jid;
    }

    @Override
    public final Jid getJid() {
        return this.jid;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AddressBase && this.jid.equals(((AddressBase) obj).jid);
    }

    @Override
    public final int hashCode() {
        return this.jid.hashCode();
    }

    @Override
    public final String toString() {
        return this.jid.toString();
    }
}
