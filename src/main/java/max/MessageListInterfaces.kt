package max

/** A message list screen: where the empty list's text goes. */
interface MessageListView {
    fun setEmptyText(text: CharSequence)
}

/** Told when the app comes back to the foreground. */
interface ForegroundAware {
    fun onReturnToForeground()
}

/** Told to reload: on request (a sync finished) or by a swipe on the list. */
interface RefreshListener {
    fun onRefreshRequested()
    fun onRefreshSwipe()
}

/** The log's masker of personal data under the name the message lists use. */
typealias PiiRedactor = ChatAddressFormatter
