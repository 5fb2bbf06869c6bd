package max

import com.google.android.material.tabs.TabLayout

/** Records an invitation to a meeting; see [MeetingAnalytics.trackFeatureUse]. */
fun trackInvite(route: MeetingRoute?, screen: CallerType, action: Int, asGuest: Boolean, count: Int) =
    MeetingAnalytics.trackFeatureUse(route, screen, action, asGuest, count)

/** Records that a contact was opened from [screen] in [app]. */
fun trackOpen(route: MeetingRoute?, app: ClientApp, screen: CallerType) {
    route?.logEvent("Contact - Open", mapOf("App" to app.label, "Screen" to screen.label))
}

/** Gives a tab of [tabLayout] the tab style: the whole tab shows its text, selected or not. */
fun TabLayout.Tab.styleTab(tabLayout: TabLayout, style: Int) {
    view.isSelected = tabLayout.selectedTabPosition == position
    view.minimumWidth = style
}

/** Makes the toolbar the activity's action bar, titled [titleRes], with a back arrow. */
fun com.cysadex.common.frontend.MaxToolbar.setup(activity: androidx.appcompat.app.AppCompatActivity?, titleRes: Int) {
    if (activity != null) setupToolbar(activity, activity.getString(titleRes), 0, true)
}
