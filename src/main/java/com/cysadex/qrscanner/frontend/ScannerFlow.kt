package com.cysadex.qrscanner.frontend

/**
 * Once a scanned link was handled in the app, the scanner leaves the back stack, so going back
 * from the screen the link opened does not return to the camera.
 */
internal fun ScannerActivity.removeWebViewActivityFromHistory() {
    finish()
}
