package max

/** The screens that explain a permission before it is asked for, each with the permission. */
enum class PermissionPrompt(@JvmField val permission: Permission) {
    EDUCATION_EMERGENCY_LOCATION_PERMISSION(Permission.LOCATION)
}
