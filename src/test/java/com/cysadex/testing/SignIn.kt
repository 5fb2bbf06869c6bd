package com.cysadex.testing

import android.Manifest
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.login.frontend.TermsAndPrivacyDocumentListActivity
import com.cysadex.network.CommPortalService
import com.cysadex.stubserver.StubServer
import max.AppPrefs
import max.CdapStore
import max.EulaManager
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signs [user] (number or email address) in to [server] with [password] as a user does: the app is
 * pointed at the server (its CDAP setting and the branding's CommPortal address), the legal
 * documents are accepted on their screen, the login screen is filled in and its login button clicked. Answers the intent the login screen went on with (the
 * main screen's); throws when the login did not succeed within [timeoutMillis].
 */
fun signIn(server: StubServer, user: String, password: String, timeoutMillis: Long = 10_000): Intent {
    pointAppAt(server)
    val app = RuntimeEnvironment.getApplication()
    // As on a first start, the legal documents are accepted first; the app then asks Android
    // (which knows the app's authenticator from its manifest) to add its account: the login.
    acceptLegalDocuments()
    // The login screen asks for the camera (the invite's QR code) before it logs in; the user allows it.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.userId).setText(user)
    login.findViewById<EditText>(R.id.passwordBox).setText(password)
    login.findViewById<View>(R.id.loginButton).performClick()

    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(login).peekNextStartedActivity()
        if (next != null && login.isFinishing) {
            return shadowOf(login).nextStartedActivity
        }
        Thread.sleep(20)
    }
    throw AssertionError("$user was not signed in within $timeoutMillis ms")
}

/** Points the app at [server]: the CDAP setting, and the CommPortal address as the branding gives it. */
fun pointAppAt(server: StubServer) {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        .edit().putString(CdapStore.SERVER_URL_KEY, server.cdapUrl()).commit()
    AppPrefs.devicePrefs.edit().putString(CommPortalService.ACCESS_URL_KEY, server.commPortalUrl()).commit()
}

/**
 * Accepts the legal documents on their screen, when they wait to be accepted. Acceptance goes on
 * to ask Android (which knows the app's authenticator from its manifest) to add the app's account.
 */
fun acceptLegalDocuments() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(AccountManager.get(app)).addAuthenticator(AppPrefs.ACCOUNT_TYPE)
    if (GlobalContext.get().get<EulaManager>().getAcceptanceState() == EulaManager.ACCEPTANCE_NEEDED) {
        val terms = Robolectric.buildActivity(TermsAndPrivacyDocumentListActivity::class.java).setup().get()
        terms.findViewById<View>(R.id.acceptButton).performClick()
    }
}
