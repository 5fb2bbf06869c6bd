/*
 * Landing screen with Login, Join and Return-to-meeting buttons. A click stores the view id and
 * runs handleAction. Login waits on the permission checker, and once permissions are granted
 * onPermissionsGranted calls handleAction again with the same stored id. Join and Return swap
 * visibility on each resume and on every meeting-state broadcast, depending on whether the current
 * meeting is active. The logo is the session's custom drawable when one exists, otherwise the
 * bundled one.
 */
package com.cysadex.global.frontend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.login.frontend.LoginActivityBase
import com.cysadex.meeting.frontend.JoinMeetingActivity
import max.ActionBroadcastReceiver
import max.CallerType
import max.LogHelper
import max.Logger2 as Logger
import max.PermissionChecker
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class LandingPageActivity : LoginActivityBase(2), View.OnClickListener {

    companion object {
        private val logger = Logger(LandingPageActivity::class.java)
    }

    private lateinit var loginButton: MaterialButton
    private lateinit var joinButton: MaterialButton
    private lateinit var returnButton: MaterialButton
    /**
     * Stays 0 until the first click, and a 0 matches no branch in handleAction. It carries the
     * clicked id across a permission request so the later callback repeats the same action.
     */
    private var selectedViewId = 0

    /**
     * The same activity instance is passed twice, once as itself and once as LoginActivityBase.
     */
    private val loginController: PermissionChecker = get { parametersOf(this, this as LoginActivityBase)}

    /**
     * The intent's contents are not read; any delivery just recomputes which button is shown.
     */
    private val meetingStateReceiver = object : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.meeting.MEETING_STATE_CHANGE") {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateButtonVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        meetingStateReceiver.register()
        setContentView(R.layout.landing_page)
        loginButton = findViewById(R.id.loginButton)
        joinButton = findViewById(R.id.join_meeting_button)
        returnButton = findViewById(R.id.return_to_meeting_button)

        val logoView = findViewById<ImageView>(R.id.serviceProviderLogo)
        val landingPageIcon = loginSession.findDrawable("landing_page_icon")

        // if custom icon exists, set it and use case for it.
        // if no such icon exists, set default icon
        if (landingPageIcon != null) {
            logger.log("Found landing_page_icon", 4)
            logoView.setImageDrawable(landingPageIcon)
        } else {
            logger.log("No landing_page_icon, use playstore icon", 4)
            logoView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.playstore))
        }

        // Make the return button background mostly transparent
        returnButton.background.alpha = 51

        loginButton.setOnClickListener(this)
        joinButton.setOnClickListener(this)
        returnButton.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Unregistered before the superclass teardown, pairing with the register call in onCreate.
        meetingStateReceiver.unregister()
        super.onDestroy()
    }

    /**
     * Check user permissions (if necessary) then perform the desired action based on which button the user clicked
     */
    private fun handleAction() {
        // There is no else branch, so an unknown id does nothing.
        when (selectedViewId) {
            R.id.join_meeting_button -> {
                logger.logUserAction("Clicked 'Join'")
                startActivity(Intent(this, JoinMeetingActivity::class.java))
            }
            R.id.loginButton -> {
                logger.logUserAction("Clicked 'Login'")
                // With permissions already granted it routes on at once. Otherwise the request's
                // result comes back through onRequestPermissionsResult.
                if (hasAllPermissions(loginController)) {
                    routeNextScreen()
                } else {
                    requestAllPermissions(loginController)
                }
            }
            R.id.return_to_meeting_button -> {
                logger.logUserAction("Clicked 'Return to Meeting'")
                // Returning to a meeting is left to AppService through an action intent. No
                // activity is started from here.
                val returnToMeetingIntent = Intent(this, AppService::class.java)
                returnToMeetingIntent.action = "com.cysadex.cp.SonicNet_724.meeting.RETURN_TO_MEETING"
                startService(returnToMeetingIntent)
            }
        }
    }

    private fun updateButtonVisibility() {
        val currentMeetingState = meetingState.currentMeeting()
        // A null current meeting counts the same as an inactive one. Each call leaves exactly one
        // of Join and Return visible.
        if (currentMeetingState?.isActive() == true) {
            joinButton.visibility = View.GONE
            returnButton.visibility = View.VISIBLE
        } else {
            joinButton.visibility = View.VISIBLE
            returnButton.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        selectedViewId = view.id
        handleAction()
    }

    override fun setPermissionRequestPending(setPending: Boolean) {
        logger.log("Buttons now clickable: $setPending", 4)
        logger.log("Set buttons as clickable: $setPending", 4)
        // The flag passed in is applied unchanged as the clickable state of all three buttons.
        loginButton.isClickable = setPending
        joinButton.isClickable = setPending
        returnButton.isClickable = setPending
    }

    override fun onPermissionsGranted() {
        // All permissions were already granted/approved so just go ahead with the action
        logger.log("All permissions have been granted. Progressing to the next activity", 4)
        // Replays the stored click, so a Login press that waited for permissions continues.
        handleAction()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.logWithPrefix("Permissions ", PermissionChecker.describeResults(permissions, grantResults), logger)
        // screenId tells the checker which screen the result belongs to.
        PermissionChecker.onPermissionsResult(loginController, screenId)
    }

    override fun onResume() {
        super.onResume()
        updateButtonVisibility()
    }

    /**
     * Passed to PermissionChecker.onPermissionsResult to identify this screen.
     */
    val screenId: CallerType = CallerType.LANDING
}
