package max

/** The screens' orientation as the device preferences keep it. */

fun AppPrefs.putSavedOrientation(orientation: OrientationWatcher.Orientation?) =
    putString(KEY_SAVED_ORIENTATION, orientation?.name, false)

internal const val KEY_SAVED_ORIENTATION = "SavedOrientation"
