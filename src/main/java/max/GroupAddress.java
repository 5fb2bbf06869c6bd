/*
 * Builds an address with JidCreate from the mailbox's domain address, using the name's part as its
 * resource.
 */
package max;

import org.jxmpp.jid.impl.JidCreate;

/** domain/displayName, with no user part. */
public final class GroupAddress extends AddressBase {
    public GroupAddress(LocalMailbox domain, Domain displayName) {
        super(JidCreate.domainFullFrom(domain.getDomainJid(), displayName.part));
    }
}
