package com.cysadex.login.frontend

import max.Permission
import max.PermissionChecker

/**
 * The ways on from the login details choice. Entering the details by hand goes to the login
 * screen (the account manager's add-account step).
 */
internal fun FindLoginDetailsActivity.checkForDeprecationAndMoveOn() {
    startAddAccount()
}

/**
 * Opening the invite email or scanning its QR code needs the camera: when it is already allowed
 * the screen hears so at once, else the user is asked and the screen hears the answer.
 */
internal fun checkPermission(activity: FindLoginDetailsActivity, permissions: PermissionChecker) {
    permissions.onResult = { allOK -> activity.onPermissionsResult(allOK) }
    permissions.requestPermissions(activity, listOf(Permission.CAMERA))
}
