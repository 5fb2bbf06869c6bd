package max

/** The overlay settings (OVERLAY_ENABLED: show the call overlay), kept in the device store. */
class OverlayConfig {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppPrefs.getBoolean(key, defaultValue)
}
