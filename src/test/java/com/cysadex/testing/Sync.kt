package com.cysadex.testing

import android.accounts.Account
import android.app.Service
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import com.cysadex.settings.SignIn
import com.cysadex.stubs.ContactsProviderStandIn
import java.util.concurrent.CompletableFuture
import max.AppPrefs
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowContentResolver

/**
 * Plays Android's sync framework, which Robolectric lacks: once the app has asked for a sync of
 * [account] and [authority] (ContentResolver.requestSync), takes that request and runs the sync as
 * [runSync] does. Answers the sync's result; fails when the app asked for no sync.
 */
fun runRequestedSync(account: Account, authority: String, timeoutMillis: Long = 10_000): SyncResult {
    val app = RuntimeEnvironment.getApplication()
    val deadline = System.currentTimeMillis() + timeoutMillis
    val status = ShadowContentResolver.getStatus(account, authority, true)
    while (status.syncRequests == 0 && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("The app asked for no sync of $authority", status.syncRequests > 0)
    status.syncRequests = 0
    return runSync(account, authority, deadline - System.currentTimeMillis())
}

/**
 * Runs a sync of [account] and [authority] as Android's own automatic sync does, without a request
 * of the app's: binds the service the manifest names as the authority's sync adapter and runs the
 * sync through the adapter's binder, as the system does, then destroys the service. Answers the sync's result.
 */
fun runSync(account: Account, authority: String, timeoutMillis: Long = 10_000): SyncResult {
    val app = RuntimeEnvironment.getApplication()
    val deadline = System.currentTimeMillis() + timeoutMillis
    val action = Intent("android.content.SyncAdapter").setPackage(app.packageName)
    val service = app.packageManager.queryIntentServices(action, PackageManager.GET_META_DATA).map { it.serviceInfo }.single {
        val xml = app.resources.getXml(it.metaData.getInt("android.content.SyncAdapter"))
        while (xml.name != "sync-adapter") xml.next()
        val id = xml.getAttributeResourceValue(ANDROID, "contentAuthority", 0)
        (if (id != 0) app.getString(id) else xml.getAttributeValue(ANDROID, "contentAuthority")) == authority
    }
    @Suppress("UNCHECKED_CAST")
    val adapterService = Robolectric.buildService(Class.forName(service.name) as Class<Service>, action).create()
    val binder = adapterService.get().onBind(action)
    val finished = CompletableFuture<SyncResult>()
    // Only the system may start a sync.
    ShadowBinder.setCallingUid(Process.SYSTEM_UID)
    try {
        ISyncAdapter.Stub.asInterface(binder).startSync(object : ISyncContext.Stub() {
            override fun sendHeartbeat() {}
            override fun onFinished(result: SyncResult) { finished.complete(result) }
        }, authority, account, Bundle())
    } finally {
        ShadowBinder.setCallingUid(Process.myUid())
    }
    while (!finished.isDone && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // Android unbinds the service after the sync, and destroys it.
    adapterService.destroy()
    shadowOf(Looper.getMainLooper()).idle()
    return finished.getNow(null) ?: throw AssertionError("The sync of $authority did not finish")
}

/**
 * The contacts sync the login asks Android for, of the account [number] (AppPrefs.ACCOUNT_TYPE), run
 * as [runRequestedSync] runs it, on a host with a contacts provider: the stand-in, registered as the
 * host registers it where the test has none yet.
 */
fun runRequestedContactsSync(number: String = SignIn.NUMBER): SyncResult {
    val app = RuntimeEnvironment.getApplication()
    if (app.contentResolver.acquireContentProviderClient(ContactsContract.AUTHORITY)?.also { it.close() } == null) {
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
    }
    return runRequestedSync(Account(number, AppPrefs.ACCOUNT_TYPE), ContactsContract.AUTHORITY)
}

private const val ANDROID = "http://schemas.android.com/apk/res/android"
