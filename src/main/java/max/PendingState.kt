package max

/** A list's scroll state kept while its view is gone, restored when the list shows again. */
class PendingState(@JvmField val firstVisiblePosition: Int, @JvmField val offset: Int)
