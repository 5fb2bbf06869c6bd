/*
 * Looks up the contact id of the recipient that ListUtils.pick chooses from contacts.
 */
package max

import java.util.ArrayList

internal suspend fun ContactIdLookupContinuation(contacts: ArrayList<Recipient>) = ListUtils.pick(contacts).lookupContactId()
