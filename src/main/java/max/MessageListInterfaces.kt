package max

/** A message list screen: where the empty list's text goes. */
interface MessageListView {
    fun setEmptyText(text: CharSequence)
}

/** Told when the app comes back to the foreground. */
interface ForegroundAware {
    fun onReturnToForeground()
}

/** Told to reload: on request (a sync finished, the stored messages changed) or by a swipe on the list. */
interface RefreshListener : MessagesChangedListener {
    fun onRefreshRequested()
    fun onRefreshSwipe()

    override fun onMessagesChanged() = onRefreshRequested()
}

/** The log's masker of personal data under the name the message lists use. */
typealias PiiRedactor = ChatAddressFormatter
