/*
 * Hands one MessagesSyncAdapter's binder to the Android sync framework. The adapter is held in the
 * companion object, so all instances of the service share it, and it is created by the first
 * onCreate.
 */
package com.cysadex.engine

import android.app.Service
import android.content.Intent
import android.os.IBinder
import max.Logger2
import max.MessagesSyncAdapter

/**
 * Service that hands the messages sync adapter to the Android sync framework.
 */
class MessagesSyncService : Service() {

    override fun onCreate() {
        super.onCreate()
        // Under the lock, two services created at once cannot both build an adapter, and an
        // existing adapter is reused.
        synchronized(syncAdapterLock) {
            if (syncAdapter == null) {
                syncAdapter = MessagesSyncAdapter(applicationContext)
            }
        }
    }

    override fun onDestroy() {
        // With the shared adapter cleared, the next onCreate builds a fresh one.
        syncAdapter = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Android calls onCreate before onBind, so the adapter has been set by this point.
        return syncAdapter!!.syncAdapterBinder
    }

    companion object {
        private val log = Logger2(MessagesSyncService::class.java)
        private var syncAdapter: MessagesSyncAdapter? = null
        private val syncAdapterLock = Any()
    }
}
