package com.cysadex.qrscanner.frontend

/**
 * Once a scanned link was handled in the app, the login goes on with its values (the terms first
 * when they wait to be accepted), and the scanner leaves the back stack, so going back from the
 * screen the link opened does not return to the camera.
 */
internal fun ScannerActivity.removeWebViewActivityFromHistory() {
    routeNextScreen()
    finish()
}
