/*
 * Answers send-related questions by reading injected settings and repositories: which conversation
 * ids belong to a contact, whether an address is blocked, and whether IM sending is on.
 */
package max

import java.util.HashMap

class TextSenderViewModel(
    private val settings: ImSettings,
    private val conversations: ContactDetailsViewModel,
    private val chatRepository: PlatformSettings,
    private val participantLookup: ContactAddressMapper,
    private val contactRepository: FeatureFlags,
    private val mediaRepository: RecipientNameFormatter,
    private val blockList: ConversationRepository
) : e13() {
    private val sendableCache = HashMap<String, Boolean>()



    /**
     * An unknown contact gives an empty array; otherwise the mapped addresses come first, then the
     * first resolved name, if any.
     */
    suspend fun conversationIdsForContact(address: String): Array<String> {
        val ids = mutableListOf<String>()
        val contactInfo = chatRepository.getContactInfo(address)
        if (contactInfo != null) {
            val mapped = participantLookup.mapToAddresses(contactInfo)
            ids.addAll(mapped.values)
            val name = conversations.getNames(contactInfo)

            val first = name.firstOrNull()
            if (first != null) {
                ids.add(first)
            }
        }
        return ids.toTypedArray()
    }


    fun isSendDisabled(address: String?): Boolean {
       // A null address, or one with no conversation info, counts as not blocked.
       return address?.let { blockList.getConversationInfo(it)?.blocked } ?: false
    }

    fun canSendTo(address: String): Boolean {
        // Requires both the IM setting and the static sendable check on the address.
        return isImEnabled() &&  RecipientNameFormatter.isSendable(address)
    }

    fun isImEnabled(): Boolean {
        return settings.isGroupImEnabled
    }

    fun isImAllowed(): Boolean {
        return settings.isIntegratedSmsEnabled
    }
}
