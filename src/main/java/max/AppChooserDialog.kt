package max

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.appcompat.app.AlertDialog

/**
 * Lets the user pick which of the apps in [resolveInfos] handles [intent]; the picked one is
 * started with it.
 */
class AppChooserDialog(
    @JvmField val context: Context,
    private val intent: Intent,
    @JvmField val resolveInfos: List<ResolveInfo>
) {
    fun show(title: CharSequence?): Dialog {
        val labels = resolveInfos.map { it.loadLabel(context.packageManager) }.toTypedArray()
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(labels, DialogClickListener2(this, 1))
            .show()
    }

    /** Starts the intent in the picked app; no further dialog is needed, so null. */
    fun createDialogFor(info: ResolveInfo): Dialog? {
        val activity = info.activityInfo
        context.startActivity(Intent(intent).setComponent(ComponentName(activity.packageName, activity.name)))
        return null
    }

    companion object {
        @JvmField
        val LOG = Logger2(AppChooserDialog::class.java)
    }
}
