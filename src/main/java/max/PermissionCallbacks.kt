package max

/** A screen that asked for a runtime permission and hears whether it was granted. */
interface PermissionCallbacks {
    fun onPermissionResult(granted: Boolean)

    /** The answer to a microphone permission request (screens that record hear it here). */
    fun onMicrophonePermissionResult(granted: Boolean) {}
}
