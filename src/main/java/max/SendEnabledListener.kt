package max

/**
 * A chat screen whose send action the text entry enables and disables, and which adds its own
 * items to the host's menu.
 */
interface SendEnabledListener {
    fun setSendEnabled(enabled: Boolean)

    /** The kind of conversation shown. */
    val chatType: ConversationSummaryType

    fun addMenuProvider(menuHost: ChatMenuHost)
}

/** The host a chat screen adds its menu to. */
typealias ChatMenuHost = androidx.core.view.MenuHost
