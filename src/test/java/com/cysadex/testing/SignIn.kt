package com.cysadex.testing

import android.Manifest
import android.accounts.AccountManager
import android.accounts.AuthenticatorDescription
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.LandingPageActivity
import com.cysadex.global.frontend.SplashScreenActivity
import com.cysadex.login.frontend.ChooseCallingModeActivity
import com.cysadex.login.frontend.FindLoginDetailsActivity
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.login.frontend.TermsAndPrivacyDocumentListActivity
import com.cysadex.stubserver.StubServer
import java.io.File
import java.time.Duration
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import max.ActivityTracker
import max.BaseTask
import max.CdapStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAccountManager
import org.robolectric.shadows.ShadowLog

/**
 * Signs [user] (number or email address) in to [server] with [password] as a new user does: the
 * login screen opened as [openLoginScreen] opens it, filled in and its login button clicked, then
 * [callingMode] picked on the calling mode screen a login goes on to while none was chosen.
 * Answers the intent the app went on with (the main screen's); throws when the login did not
 * succeed within [timeoutMillis], or when the app recorded a crash during it.
 */
fun signIn(server: StubServer, user: String, password: String, timeoutMillis: Long = 10_000,
           callingMode: CallingMode = CallingMode.VOIP): Intent {
    val login = openLoginScreen(server)
    login.findViewById<EditText>(R.id.userId).setText(user)
    login.findViewById<EditText>(R.id.passwordBox).setText(password)
    login.findViewById<View>(R.id.loginButton).performClick()
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (shadowOf(login).peekNextStartedActivity() != null && login.isFinishing) {
            val next = shadowOf(login).nextStartedActivity
            val signedIn = if (next.component?.className != ChooseCallingModeActivity::class.java.name) next
                else chooseCallingMode(Robolectric.buildActivity(ChooseCallingModeActivity::class.java, next).setup().get(), callingMode)
            // The app's crash handler leaves its marker file for the next start to find (CrashRecorder).
            if (File(login.filesDir, "critical_error").exists()) throw AssertionError("The app crashed during the login: " +
                ShadowLog.getLogs().lastOrNull { it.msg.contains("Uncaught exception") }?.msg?.lines()
                    ?.filterIndexed { i, line -> i < 10 || line.startsWith("Caused by") }?.joinToString(" | "))
            return signedIn
        }
        Thread.sleep(20)
    }
    throw AssertionError("$user was not signed in within $timeoutMillis ms")
}

/** The calling modes a user picks from after the first login (ChooseCallingModeActivity). */
enum class CallingMode {
    /** Calls over the internet: no business SIM. */
    VOIP,
    /** Calls over the account's business SIM (its one business number), the phone book shared. */
    BUSINESS_SIM
}

/** Picks [mode] on the calling mode [screen] as the user does; answers the intent it went on with. */
fun chooseCallingMode(screen: ChooseCallingModeActivity, mode: CallingMode): Intent {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    idle()
    if (mode == CallingMode.VOIP) {
        screen.findViewById<View>(R.id.notUsingBusinessSimButton).performClick()
    } else {
        // "Yes" goes on once the screen has the account's business numbers from the server.
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.findViewById<View>(R.id.shareContactsButton) == null && System.currentTimeMillis() < deadline) {
            screen.findViewById<View>(R.id.usingBusinessSimButton).performClick()
            idle()
            Thread.sleep(20)
        }
        screen.findViewById<View>(R.id.shareContactsButton).performClick()
    }
    return nextIntent(screen) ?: throw AssertionError("The calling mode screen went nowhere")
}

/**
 * Opens the login screen as a new user reaches it: the launcher starts the app (splash, then the
 * landing page), Log in, the login details entered by the user, the legal documents accepted on
 * their screen, then the screen Android's account manager opens. The one setting is the CDAP server's address ([pointAppAt]); every other
 * address comes from the branding the app polls.
 */
fun openLoginScreen(server: StubServer): LoginActivity {
    pointAppAt(server)
    var screen: Activity = startFromLauncher()
    while (screen !is LoginActivity) {
        screen = goOn(screen)
    }
    return screen
}

/** Goes on from [screen], a screen before the login screen, as a new user does: Log in, enter the details myself, accept. */
fun goOn(screen: Activity): Activity {
    when (screen) {
        is LandingPageActivity, is FindLoginDetailsActivity -> screen.findViewById<View>(R.id.loginButton).performClick()
        is TermsAndPrivacyDocumentListActivity -> screen.findViewById<View>(R.id.acceptButton).performClick()
    }
    return nextScreen(screen) ?: throw AssertionError("${screen.javaClass.simpleName} went nowhere")
}

/** Points the app at [server]: the setting with the CDAP server's address, from which the branding comes. */
fun pointAppAt(server: StubServer) {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        .edit().putString(CdapStore.SERVER_URL_KEY, server.cdapUrl()).commit()
}

/**
 * Starts the app as the launcher does (or as a [link] the user opened starts it) and answers the
 * screen the splash goes on to after its two seconds, once the branding the splash polls has been applied.
 */
fun startFromLauncher(link: Intent? = null): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Android knows the app's authenticator from the manifest.
    shadowOf(AccountManager.get(app)).addAuthenticator(authenticator())
    // The app's process starts having shown no screen (the static outlives earlier tests in this JVM).
    ActivityTracker.lastActivityName = null
    val launch = link?.setClass(app, SplashScreenActivity::class.java) ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // The branding poll the splash starts runs on the app's background threads; it tells its end.
    var polled = false
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { polled = true }
    }
    LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(BaseTask.ACTION_COMPLETE))
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
    val deadline = System.currentTimeMillis() + 10_000
    while (!polled && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    return nextScreen(splash) ?: throw AssertionError("The splash screen went nowhere")
}

/**
 * The screen [from] went on to, created as Android creates it. When [from] asked Android to add the
 * app's account, Android's part is played: the authenticator the manifest names is bound and asked
 * to add an account with the options the app gave, and the screen it answers is started.
 */
fun nextScreen(from: Activity): Activity? {
    val next = nextIntent(from) ?: return null
    val screen = next.component?.className ?: throw AssertionError("${from.javaClass.simpleName} started $next")
    return Robolectric.buildActivity(Class.forName(screen) as Class<out Activity>, next).setup().get()
}

/** The intent [from] went on with, Android's part played as [nextScreen] says; null when none. */
fun nextIntent(from: Activity): Intent? {
    shadowOf(Looper.getMainLooper()).idle()
    val next = shadowOf(from).nextStartedActivity ?: addAccountScreen() ?: return null
    if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
        // Android asks the user for the permissions the screen wants; the user allows them.
        val asked = shadowOf(from).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        from.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return nextIntent(from)
    }
    return next
}

/** The login screen the app's authenticator answers for the app's last AccountManager.addAccount, null when it made none. */
fun addAccountScreen(): Intent? {
    val app = RuntimeEnvironment.getApplication()
    val accounts = shadowOf(AccountManager.get(app))
    val asked = ShadowAccountManager::class.java.getDeclaredField("addAccountOptionsList").apply { isAccessible = true }.get(accounts) as List<*>
    if (asked.isEmpty()) return null
    val options = accounts.nextAddAccountOptions
    val action = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
    @Suppress("UNCHECKED_CAST")
    val binder = Robolectric.buildService(Class.forName(authenticatorService().name) as Class<Service>, action).create().get().onBind(action)
    // Only the AccountManager service may call an authenticator.
    shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
    var answer: Bundle? = null
    IAccountAuthenticator.Stub.asInterface(binder).addAccount(object : IAccountAuthenticatorResponse.Stub() {
        override fun onResult(value: Bundle?) { answer = value }
        override fun onRequestContinued() {}
        override fun onError(code: Int, message: String?) = throw AssertionError("$code $message")
    }, authenticator().type, authenticator().type, null, options)
    return answer?.getParcelable(AccountManager.KEY_INTENT)
}

/** The service the manifest gives for Android's AccountManager to bind. */
private fun authenticatorService(): ServiceInfo {
    val app = RuntimeEnvironment.getApplication()
    val action = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
    return app.packageManager.queryIntentServices(action, PackageManager.GET_META_DATA).single().serviceInfo
}

/** The authenticator the service's meta-data (res/xml) describes: the account type, its label and icon. */
private fun authenticator(): AuthenticatorDescription {
    val app = RuntimeEnvironment.getApplication()
    val xml = app.resources.getXml(authenticatorService().metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME))
    while (xml.name != "account-authenticator") xml.next()
    fun attribute(name: String) = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", name, 0)
    return AuthenticatorDescription(app.getString(attribute("accountType")), app.packageName,
        attribute("label"), attribute("icon"), attribute("icon"), 0)
}

/**
 * Accepts the legal documents on their screen, reached as the landing page's Log in and the
 * find-login-details screen's own entry lead there, when they wait to be accepted.
 */
fun acceptLegalDocuments() {
    var screen = startFromLauncher()
    while (screen is LandingPageActivity || screen is FindLoginDetailsActivity) screen = goOn(screen)
    (screen as? TermsAndPrivacyDocumentListActivity)?.findViewById<View>(R.id.acceptButton)?.performClick()
}
