package max

/** A tab of the main screen: its tag, title, icon and the tab it opens. */
class TabItem(
    @JvmField val tag: String,
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val tabEnum: DialerTab
) {
    /** The tag, as the click handlers name it. */
    @JvmField
    val id: String = tag
}

/** A page of a tab bar: its fragment, its title, and the tab it shows. */
class TabEntry(
    @JvmField val fragment: androidx.fragment.app.Fragment,
    @JvmField val title: String,
    @JvmField val tabType: DialerTab
)
