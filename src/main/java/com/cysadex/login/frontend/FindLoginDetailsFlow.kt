package com.cysadex.login.frontend

import max.Permission
import max.PermissionChecker

/**
 * The ways on from the login details choice. Entering the details by hand goes on as the login
 * screens route: the legal documents while they wait to be accepted, then the login screen (the
 * account manager's add-account step).
 */
internal fun FindLoginDetailsActivity.checkForDeprecationAndMoveOn() {
    routeNextScreen()
}

/**
 * Opening the invite email or scanning its QR code needs the camera: when it is already allowed
 * the screen hears so at once, else the user is asked and the screen hears the answer.
 */
internal fun checkPermission(activity: FindLoginDetailsActivity, permissions: PermissionChecker) {
    permissions.onResult = { allOK -> activity.onPermissionsResult(allOK) }
    permissions.requestPermissions(activity, listOf(Permission.CAMERA))
}
