package max

/** The screens' orientation as the device preferences keep it. */

/** The orientation screens start in: the one locked in settings, portrait when none is. */
fun AppPrefs.getDefaultOrientation(): OrientationWatcher.Orientation =
    if (OrientationSettings().lockedOrientation() == AppOrientation.Mode.LANDSCAPE) OrientationWatcher.Orientation.LANDSCAPE
    else OrientationWatcher.Orientation.PORTRAIT

/** The orientation last picked with a rotate button, null when none was. */
fun AppPrefs.getSavedOrientation(): OrientationWatcher.Orientation? =
    getString(KEY_SAVED_ORIENTATION, false)?.let { name ->
        OrientationWatcher.Orientation.values().firstOrNull { it.name == name }
    }

fun AppPrefs.putSavedOrientation(orientation: OrientationWatcher.Orientation?) =
    putString(KEY_SAVED_ORIENTATION, orientation?.name, false)

private const val KEY_SAVED_ORIENTATION = "SavedOrientation"
