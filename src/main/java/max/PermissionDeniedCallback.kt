package max

/**
 * Without the phone state permission, cellular call state can't be followed; the refusal stays in
 * the helper's deniedPermissions until a screen asks the user.
 */
class PermissionDeniedCallback(private val helper: PermissionsHelper) : () -> Unit {
    override fun invoke() {
        log.write("Permissions not granted: ${helper.deniedPermissions}", 5)
    }

    companion object {
        private val log = Logger2(PermissionDeniedCallback::class.java)
    }
}
