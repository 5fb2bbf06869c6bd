package max

/** The start-up checks' name for the overlay permission manager. */
typealias OverlayPermissionChecker = OverlayPermissionManager
