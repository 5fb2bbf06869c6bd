package max

/** The runtime permissions a call flow needs. */
object DialogItem {
    /** The permissions to hold before placing a call that needs [needed] (each asked once). */
    @JvmStatic
    fun permissionsFor(needed: Collection<Permission>): Collection<Permission> = needed.toSet()

    /** The manifest permissions the location helper handles (emergency location). */
    @JvmStatic
    fun getRequiredPermissions(): Set<String> = Permission.LOCATION.manifestNames.toSet()
}
