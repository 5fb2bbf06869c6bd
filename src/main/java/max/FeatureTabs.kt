package max

/**
 * The features that have a tab of their own on the main screen (supportedFeatures), and of those
 * the ones the account's tabs show now (availableFeatures, rebuilt with the tabs).
 */
object FeatureTabs {
    @JvmField
    val LOG = Logger2(FeatureTabs::class.java)

    @JvmField
    val supportedFeatures: List<DialerTab> = listOf(DialerTab.CONTACTS, DialerTab.PHONE, DialerTab.CHAT, DialerTab.MEETINGS)

    @JvmStatic
    var availableFeatures: ArrayList<DialerTab> = ArrayList()
}
