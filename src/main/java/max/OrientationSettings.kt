package max

/**
 * The user's orientation choice: locked to portrait or landscape, or following the device ("ask
 * when rotating", no lock).
 */
class OrientationSettings {

    /** The orientation the app is locked to, null when it is not locked. */
    fun lockedOrientation(): AppOrientation.Mode? =
        AppPrefs.getString(KEY_LOCK, false)?.let { runCatching { AppOrientation.Mode.valueOf(it) }.getOrNull() }

    fun isOrientationLocked(): Boolean = lockedOrientation() != null

    /** Locks the app to [mode], or unlocks it for null. */
    fun setLockedOrientation(mode: AppOrientation.Mode?) {
        AppPrefs.putString(KEY_LOCK, mode?.name, false)
    }

    /** The screen orientation the app shows in: the locked one, else portrait. */
    fun getCurrentOrientation(): ScreenOrientation = when (lockedOrientation()) {
        AppOrientation.Mode.LANDSCAPE -> ScreenOrientation.LANDSCAPE
        else -> ScreenOrientation.PORTRAIT
    }

    /** The orientation the app is in: the one last picked with a rotate button, else the default. */
    fun getAppOrientation(): OrientationWatcher.Orientation =
        AppPrefs.getSavedOrientation() ?: AppPrefs.getDefaultOrientation()

    /** The orientation a screen is forced to while the device is locked: the default one. */
    fun getPreferredOrientation(): OrientationWatcher.Orientation = AppPrefs.getDefaultOrientation()

    enum class ScreenOrientation { PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE }

    companion object {
        const val KEY_LOCK = "AppOrientationLock"
    }
}
