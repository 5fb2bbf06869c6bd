package com.cysadex.engine

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SignIn
import com.cysadex.settings.SignedIn
import com.cysadex.settings.idleUntil
import max.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Android's AccountManager finds the app's authenticator from the manifest (the service
 * answering "android.accounts.AccountAuthenticator", its meta-data naming the account type), binds
 * it and asks it to add an account or confirm an account's credentials. The test plays the
 * AccountManager's part (Robolectric's AccountManager doesn't bind authenticators).
 */
@RunWith(RobolectricTestRunner::class)
class AccountAuthenticatorServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val signedIn = SignedIn()

    private class Response : IAccountAuthenticatorResponse.Stub() {
        var result: Bundle? = null
        override fun onResult(value: Bundle?) { result = value }
        override fun onRequestContinued() {}
        override fun onError(code: Int, message: String?) = throw AssertionError("$code $message")
    }

    @Test
    fun addAccountAndConfirmCredentialsAnswerWithTheLoginScreen() {
        // As AccountManager does: the service for the action, with the account type in its meta-data.
        val action = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(action, PackageManager.GET_META_DATA).single().serviceInfo
        val xml = app.resources.getXml(service.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME))
        while (xml.name != "account-authenticator") xml.next()
        val type = app.getString(xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "accountType", 0))
        assertEquals(AppPrefs.ACCOUNT_TYPE, type)

        @Suppress("UNCHECKED_CAST")
        val binder = Robolectric.buildService(Class.forName(service.name) as Class<Service>, action).create().get().onBind(action)
        val authenticator = IAccountAuthenticator.Stub.asInterface(binder)
        // Only the AccountManager service may call an authenticator.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)

        val added = Response()
        authenticator.addAccount(added, type, type, null, null)
        val login = added.result!!.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)

        // Confirming the signed-in account's credentials: the login screen shows its stored number,
        // and the password logs in to that mailbox, so the screen goes on to the main screen.
        val confirmed = Response()
        authenticator.confirmCredentials(confirmed, Account(SignIn.NUMBER, type), null)
        val confirm = confirmed.result!!.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, confirm).setup().get()
        assertEquals(SignIn.NUMBER, screen.findViewById<EditText>(R.id.userId).text.toString())
        screen.findViewById<EditText>(R.id.passwordBox).setText(SignIn.PASSWORD)
        screen.findViewById<View>(R.id.loginButton).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
