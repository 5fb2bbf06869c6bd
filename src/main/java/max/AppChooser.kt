package max

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.appcompat.app.AlertDialog

/**
 * Lets the user choose which app handles an intent, in the app's own dialog (rather than the
 * system chooser). Activities whose package starts with one of excludedPackages are not offered.
 * With nothing left to offer, noSelection runs; with one, it is chosen without asking. When the
 * dialog is dismissed without a choice and notifyCancel is set, cancel runs.
 * A subclass says what a choice does in onAppChosen, which may return a follow-up dialog to show.
 */
abstract class AppChooser(
    val context: Context,
    val label: String,
    activities: List<ResolveInfo>,
    excludedPackages: Set<String>,
    private val noSelection: Runnable?,
    private val cancel: Runnable?,
    private val notifyCancel: Boolean
) {
    /** The apps offered, in the order given. */
    val resolveInfos: List<ResolveInfo> = ResolveInfoFilter.filter(activities, excludedPackages)

    abstract fun onAppChosen(resolveInfo: ResolveInfo): Dialog?

    fun createDialogFor(resolveInfo: ResolveInfo): Dialog? = onAppChosen(resolveInfo)

    /** Offers the apps (or goes straight on when there is one or none). */
    fun launch() {
        when (resolveInfos.size) {
            0 -> {
                LOG.log("No app to choose from for $label", 4)
                noSelection?.run()
            }
            1 -> createDialogFor(resolveInfos[0])?.show()
            else -> build().show()
        }
    }

    fun build(): Dialog {
        val packageManager = context.packageManager
        val labels = resolveInfos.map { it.loadLabel(packageManager) }.toTypedArray()
        var chosen = false
        return AlertDialog.Builder(context)
            .setTitle(label)
            .setItems(labels) { _, which ->
                chosen = true
                LOG.info("Clicked on app chooser item: $which")
                createDialogFor(resolveInfos[which])?.show()
            }
            .setOnDismissListener {
                if (!chosen && notifyCancel) {
                    cancel?.run()
                }
            }
            .create()
    }

    /** Starts the chosen app's activity with the intent. */
    fun launch(resolveInfo: ResolveInfo, intent: Intent) {
        val target = Intent(intent)
        target.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
        if (context !is Activity) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        LOG.log("Launch ${resolveInfo.activityInfo.packageName} for $label", 4)
        context.startActivity(target)
    }

    companion object {
        @JvmField
        val LOG = Logger2(AppChooser::class.java)
    }
}
