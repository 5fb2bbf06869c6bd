package max

/** Where a user action started, as analytics names it. */
enum class PageName(val analyticsName: String) {
    CONTACT_VIEW_DETAILS("Contact details"),
    NATIVE_DIALER("Native dialer")
}
