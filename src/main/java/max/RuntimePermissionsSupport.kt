package max

/** A screen told by its PermissionChecker whether the microphone may be used (after asking the user). */
interface RuntimePermissionsSupport {
    fun onMicPermissionResult(granted: Boolean)
}
