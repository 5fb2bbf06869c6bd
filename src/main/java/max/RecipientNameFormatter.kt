package max

import com.cysadex.im.IMShutdownHandler

/**
 * Tells the kinds of chat address apart. A group chat's conversation id is its room's address:
 * one GroupChatManager has joined, or made as group-<id>@<group chat service>.
 */
open class RecipientNameFormatter {

    /** A number, or an address at the SMS gateway. */
    fun isPhoneRecipient(address: String): Boolean = SmsAddressValidator.isSmsRecipient(address)

    /** The same chat address, ignoring case and any resource part. */
    fun isSameAddress(first: String?, second: String?): Boolean {
        if (first == null || second == null) {
            return false
        }
        return IMProcessor.conversationIdFor(first) == IMProcessor.conversationIdFor(second)
    }

    /** The bare addresses of the occupants of a joined group chat; empty when it is not joined. */
    fun getParticipants(conversationId: String): List<String> {
        val room = IMShutdownHandler.activeProcessor?.groupChat?.get(conversationId) ?: return emptyList()
        return room.occupants.mapNotNull { room.getOccupant(it)?.jid?.asBareJid()?.toString() }
    }

    companion object {
        /** Matches the conversation id of a group chat. */
        @JvmField
        val filter = Regex("^group-[^@/]+@[^@/]+$", RegexOption.IGNORE_CASE)

        @JvmField
        val DEFAULT = RecipientNameFormatter()

        /** A room the app has joined (whoever made it), or one the app made (group-<id>), joined or left. */
        @JvmStatic
        fun isGroupChatAddress(address: String?): Boolean = address != null &&
            (filter.matches(address) || IMShutdownHandler.activeProcessor?.groupChat?.get(address) != null)

        @JvmStatic
        fun isGroupConversationId(conversationId: String?): Boolean = isGroupChatAddress(conversationId)

        /** Something a chat message can be sent to: a chat address, a group chat or an SMS number. */
        @JvmStatic
        fun isSendable(address: String?): Boolean = address != null &&
            (isGroupChatAddress(address) || SmsAddressValidator.isValid(address) || SmsAddressValidator.isSmsRecipient(address))
    }

    /** What a conversation is shown as: a group chat's subject, else the address it is with. */
    fun getDisplayName(conversationId: String): String {
        val subject = IMShutdownHandler.activeProcessor?.groupChat?.get(conversationId)?.subject
        return if (subject.isNullOrEmpty()) conversationId else subject
    }

    /** Mutes (1) or unmutes (0) the conversation. */
    fun setMuted(conversationId: String, muteState: Int) {
        AppPrefs.devicePrefs.edit().putInt("muted conversation $conversationId", muteState).apply()
    }

    /** 0 when the conversation is not muted. */
    fun getMuted(conversationId: String): Int = AppPrefs.getInt("muted conversation $conversationId", 0)
}
