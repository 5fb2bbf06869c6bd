package max

/** Starting meetings from the app's pages, and reporting when that failed. */
object MeetingLauncher {
    private val LOG = Logger2(MeetingLauncher::class.java)

    /** Where a meeting start came from. */
    sealed class Origin {
        class Page(val page: CallerType) : Origin() {
            override fun toString(): String = page.label
        }
    }

    @JvmStatic
    fun launchMeetingAndReportFailure(origin: Origin, webinar: Boolean, asHost: Boolean, errorCode: Int) {
        LOG.log("Meeting start from $origin failed: webinar=$webinar host=$asHost code=$errorCode", 6)
        MeetingEvents.report(origin, false, asHost, errorCode.toString())
    }
}
