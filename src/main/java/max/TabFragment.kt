package max

/** A fragment shown as a tab of the dialer screens; it filters its list while search is active. */
interface TabFragment {
    fun setSearchActive(active: Boolean)

    fun setSearchMode(active: Boolean) = setSearchActive(active)
}
