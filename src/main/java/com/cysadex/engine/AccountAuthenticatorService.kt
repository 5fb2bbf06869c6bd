/*
 * Supplies the account authenticator's binder to the system. onCreate reuses or creates the
 * process-wide Authenticator.instance and caches it in sAuthenticator; onBind returns that binder,
 * relying on Android calling onCreate first.
 */
package com.cysadex.engine

import android.app.Service
import android.content.Intent
import android.os.IBinder
import max.Authenticator

/**
 * This is the account service, which is used to run the Authenticator when required
 */
class AccountAuthenticatorService : Service() {
    override fun onCreate() {
        super.onCreate()
        // Both locks keep concurrent creation from producing two Authenticator instances.
        synchronized(LOCK) {
            if (sAuthenticator == null) {
                sAuthenticator = synchronized(Authenticator) {
                    if (Authenticator.instance == null) {
                        Authenticator.instance = Authenticator(applicationContext)
                    }
                    Authenticator.instance
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return sAuthenticator!!.iBinder
    }

    companion object {
        private var sAuthenticator: Authenticator? = null
        private val LOCK = Any()
    }
}
