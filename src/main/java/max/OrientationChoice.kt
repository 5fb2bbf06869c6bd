package max

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/*
 * The app orientation dialog of the settings screen: a single-choice list of OrientationLock
 * items; the checked index is kept in a shared holder until the positive button confirms it.
 */

/** Applies the orientation the user confirmed. */
class OrientationChoiceHandler(private val fragment: SettingsFragment) {
    fun onChosen(lock: SettingsFragment.OrientationLock) {
        SettingsFragment.LOG.log("App orientation chosen: $lock", 4)
        val mode = when (lock) {
            SettingsFragment.OrientationLock.LOCK_TO_PORTRAIT -> AppOrientation.Mode.PORTRAIT
            SettingsFragment.OrientationLock.LOCK_TO_LANDSCAPE -> AppOrientation.Mode.LANDSCAPE
            SettingsFragment.OrientationLock.ASK_WHEN_ROTATING -> null
        }
        fragment.orientationSettings.setLockedOrientation(mode)
        fragment.onRefresh()
    }
}

/** Remembers the item checked last in [checked]. */
class ChoiceSelectionListener(
    private val items: List<*>,
    private val checked: Ref.IntRef,
    private val onChecked: ((Any?) -> Unit)?,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        checked.element = which
        onChecked?.invoke((items.getOrNull(which) as? MaterialDialogItem<*>)?.type)
    }
}

/** On the positive button, hands the checked item's value to [handler]; nothing when none is checked. */
class ChoiceConfirmationListener(
    private val items: List<*>,
    private val checked: Ref.IntRef,
    private val handler: OrientationChoiceHandler,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val item = items.getOrNull(checked.element) as? MaterialDialogItem<*> ?: return
        val lock = item.type as? SettingsFragment.OrientationLock ?: return
        handler.onChosen(lock)
    }
}

/** Logs that the choice dialog closed. */
class DialogDismissHandler : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        SettingsFragment.LOG.log("Orientation dialog dismissed", 4)
    }
}
