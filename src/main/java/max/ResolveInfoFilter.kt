package max

import android.content.pm.ResolveInfo

/**
 * Drops the activities that should not be offered for an intent: those whose package name starts
 * with one of the excluded names (a name ending in "." excludes a whole family of packages).
 */
object ResolveInfoFilter {
    /** Other calling apps that would take a call away from the phone's own dialer. */
    @JvmField
    val defaultExcludedPackages: Set<String> = setOf("com.skype.raider", "com.media5corp.m5f.Media5fone")

    @JvmStatic
    fun filter(activities: List<ResolveInfo>, excludedPackages: Set<String>): List<ResolveInfo> =
        activities.filter { info ->
            val packageName = info.activityInfo?.packageName ?: return@filter false
            excludedPackages.none { packageName.startsWith(it) }
        }
}
