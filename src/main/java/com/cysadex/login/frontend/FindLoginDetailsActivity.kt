package com.cysadex.login.frontend

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.qrscanner.frontend.ScannerActivity
import max.CallerType
import max.Logger2 as Logger
import max.LoginViewModel
import max.PermissionChecker
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Offers three ways to get login details: manual entry, the invite email, or a QR code.
 */
class FindLoginDetailsActivity : LoginActivityBase(5) {
    companion object {
        private val LOG3 = Logger(FindLoginDetailsActivity::class.java)

        @JvmField
        val LOG = LOG3
    }

    lateinit var loginViewModel: LoginViewModel

    @JvmField val permissionsManager: PermissionChecker = get {
        parametersOf(this, this)
    }

    val screenName = CallerType.CHOOSE_LOGIN_TYPE

    /**
     * A full grant opens the scanner (the QR code button asks; the email button opens the mail app
     * through ViewClickDispatcher). If a permission is refused, nothing happens.
     */
    override fun onPermissionsResult(allOK: Boolean) {
        if (allOK) {
            val intent = Intent(this, ScannerActivity::class.java)
            // navigate to QR code scanner
            startActivity(intent)
        }
    }

    fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        LOG3.userAction("Clicked 'Back'")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_login_details)

        // Assigned here, so loginViewModel must not be used before onCreate.
        loginViewModel = get { parametersOf(this) }

        val backButton = findViewById<ImageView>(R.id.backButton)
            backButton.setOnClickListener(this::onBackClicked)

        val loginButton = findViewById<MaterialButton>(R.id.loginButton)
        loginButton.setOnClickListener {
            onEnterLoginManually()
        }

        val openMailButton = findViewById<MaterialButton>(R.id.openMailButton)
            openMailButton.setOnClickListener(max.ViewClickDispatcher(this, 12))

        val scanQrButton = findViewById<MaterialButton>(R.id.scanQrButton)
        scanQrButton.setOnClickListener {
            onScanQrCode()
        }
    }

    private fun onEnterLoginManually() {
        LOG3.userAction("Clicked 'Login Manually'")
        // The QR flag is set before moving on, so later steps know which route was taken.
        loginViewModel.setUseQrCode(false)
        // Are we going to show the deprecation screen?
        checkForDeprecationAndMoveOn()
    }

    private fun onOpenInviteEmail(view: View) {
        LOG3.userAction("Clicked 'Open Invite Email'")
        loginViewModel.setUseQrCode(false)
        checkPermission(this, permissionsManager)
    }

    private fun onScanQrCode() {
        LOG3.userAction("Clicked 'Scan QR Code'")
        // Set before the permission check, so the choice is recorded even if permission is
        // refused.
        loginViewModel.setUseQrCode(true)

        // Check if we already have the permission to access the camera.
        checkPermission(this, permissionsManager)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this screen's name, unlike setup flows that pass null.
        PermissionChecker.handlePermissionsResult(permissionsManager, screenName)
    }

    /** Opens the user's email app (to find the invite email). */
    @JvmField
    val emailHelper: max.EmailHelper? = max.EmailHelper(this, max.AnalyticsService(get<max.Analytics2>()))
    /** Moves on to entering the login details by hand. */
    fun startManualLogin() = onEnterLoginManually()
}
