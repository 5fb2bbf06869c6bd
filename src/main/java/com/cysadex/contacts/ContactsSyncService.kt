/*
 * Serves the system the binder of one shared SyncAdapter when bound with the sync-adapter action,
 * and a null binder for any other intent. The adapter lives in the companion object, so it
 * outlives a single service instance: onCreate builds it under a lock only if it is absent, and
 * onDestroy clears it. onBind dereferences it with !!, so it relies on onCreate having run first.
 * Two lazily resolved Koin dependencies back the service, and one of them supplies the dispatcher
 * for a coroutine scope that is cancelled on destroy.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.contacts

import android.app.Service
import android.content.Intent
import android.os.IBinder
import max.AccountRepository
import max.Logger2
import max.SyncAdapter
import max.SyncWorker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ContactsSyncService : Service(), KoinComponent {
    /**
     * Resolves from the component's own scope when it is a KoinScopeComponent and from the root
     * scope otherwise; SYNCHRONIZED lets only one thread run the lookup.
     */
    private val syncConfigLazy: Lazy<AccountRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AccountRepository>(AccountRepository::class, null, null)
    }
    private val syncWorkerLazy: Lazy<SyncWorker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<SyncWorker>(SyncWorker::class, null, null)
    }
    /**
     * Reading .value here resolves AccountRepository while the service is being constructed, not
     * on first use.
     */
    private val syncDependency = CoroutineScope(syncConfigLazy.value.dispatcher)

    override fun onBind(intent: Intent): IBinder? {
        log.d { "Service bound, intent ${intent.toString()}" }
        var binder: IBinder? = null
        // A null action compares unequal here, so it falls through to the null binder.
        if (intent.action.equals("android.content.SyncAdapter")) {
            log.d { "Bound with ContactsSyncService.SyncAdapter intent" }
            binder = syncAdapter!!.syncAdapterBinder
        }
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        synchronized(syncLock) {
            // Skips creation while a previous instance's adapter is still held in the static
            // field.
            if (syncAdapter == null) {
                syncAdapter = SyncAdapter(
                    applicationContext,
                    this)
            }
        }
    }

    override fun onDestroy() {
        log.e { "Service stopped" }
        syncAdapter = null
        syncDependency.cancel()
        super.onDestroy()
    }

    companion object {
        private val log = Logger2(ContactsSyncService::class.java)
        private val syncLock = Any()
        private var syncAdapter: SyncAdapter? = null
    }
}
