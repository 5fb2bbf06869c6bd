package max

/** The app's runtime permissions, as the call screens name them. */
typealias Permissions = Permission
