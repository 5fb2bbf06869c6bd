package max

/** Records how many entries each tab showed, for analytics. */
class MessageHelper(private val analytics: Analytics2) {
    private val counts = HashMap<DialerTab, Int>()

    fun recordItemCount(tab: DialerTab, count: Int) {
        val previous = synchronized(counts) { counts.put(tab, count) }
        if (previous != count) {
            analytics.track("Tab item count", mapOf("Tab" to tab.name, "Count" to count.toString()))
        }
    }
}
