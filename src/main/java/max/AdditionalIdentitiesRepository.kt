/*
 * Keeps the locally stored additional identities in step with the server and manages the caller ID
 * override of the active one. refreshIdentities fetches the list and hands it to
 * replaceIdentities. That either stores the list and sends the persistent notification broadcast,
 * or, when a business SIM setup no longer matches the list, clears the onboarding preferences,
 * empties the store through reset and posts an update event. The active identity is a number kept
 * in settings, which the override methods look up in the DAO before pushing a change to the
 * server. The stored callerIdOverride flag has the opposite sense of the user-facing "override
 * mobile number" setting.
 */
package max

import android.content.Intent
import com.cysadex.network.CommPortalService
import com.cysadex.network.si.responses.SIObjectIdentity
import com.cysadex.network.si.responses.SIResponseAdditionalIdentityList
import kotlinx.coroutines.launch
import com.cysadex.engine.identity.AdditionalIdentityModel as TitleItem
import max.AdditionalIdentityModelDao as AdditionalIdentityDao

class AdditionalIdentitiesRepository(
    val dao: AdditionalIdentityDao,
    private val networkClient: CommPortalService,
    private val settings: SettingsStore,
    private val deviceState: FeatureService,
    private val subscriber: PpsDataHolder,
    private val analytics: Analytics2,
    private val broadcaster: TaskScheduler,
    private val eventNotifier: EventNotifier,
    private val preferenceStore: ClientConfig,
    dispatchers: AppDispatchers,
) {
    val identitiesLiveData = LiveEvent<Unit>()

    /** Told (with null) whenever the stored identities change. */
    @JvmField
    val selection = identitiesLiveData

    private val scope = LifecycleScopes.newScope(dispatchers.context)

    init {
        // The DAO observer is registered from a coroutine on scope with observeForever, so it runs
        // on the dispatchers' context and is not tied to any lifecycle.
        scope.launch {
            dao.liveIdentities().observeForever(
                LiveDataObserver2(
                    this@AdditionalIdentitiesRepository,
                    0
                )
            )
        }
    }

    /**
     * Returns the number stored under ACTIVE_ADDITIONAL_IDENTITY in settings, or null when none is
     * set; hasActiveAdditionalIdentity tests the same key.
     */
    fun getActiveAdditionalIdentity(): String? {
        return PrefsEditors.getString(
            settings,
            "ACTIVE_ADDITIONAL_IDENTITY"
        )
    }

    fun hasActiveAdditionalIdentity(): Boolean {
        return PrefsEditors.getString(
            settings,
            "ACTIVE_ADDITIONAL_IDENTITY"
        ) != null
    }

    /**
     * With no active identity the answer is true. Otherwise it is the inverse of the stored flag:
     * a stored true gives false, and a stored false or an identity missing from the DAO gives
     * true.
     */
    suspend fun isOverridingMobileNumberForActiveAdditionalIdentity(): Boolean {
        val activeIdentity = getActiveAdditionalIdentity() ?: return true
        return !(dao.findByNumber(activeIdentity)?.callerIdOverride ?: false)
    }

    /**
     * Analytics are logged only when the error maps to a non-null analytics result, but setting 3
     * is always recorded with the error's result code and the passed flag.
     */
    fun storeCallerIdOverride(useNativeDialer: Boolean, error: CallerIdSetting) {
        val result = error.analyticsResult()
        if (result != null) {
            val tracker = EventTracker()
            tracker.add("Setting changed", "Override cell number")
            tracker.add("Result", result)
            analytics.logEvent(
                "Setting changed",
                tracker
            )
        }

        preferenceStore.store.recordSetting(
            3,
            error.resultCode(),
            useNativeDialer
        )
    }

    suspend fun refreshIdentities() {
        // A failed fetch is only logged and leaves the stored identities as they were.
        when (val response = networkClient.getObject(
            ObjectManager.AdditionalIdentities,
            fixedIdentity = null,
            dataFile = "data.js",
            retryOnFailure = true
        )) {
            is CallResult.Success -> {
                LOG.log(
                    "Successfully retrieved additional identities",
                    4
                )
                // V1 payloads carry no caller ID flag, so every identity is stored with false, and
                // a missing V2 flag also becomes false. A null identity list becomes an empty
                // list, which still goes through the logout check in replaceIdentities. A null
                // payload is logged and nothing is replaced.
                when (val list = response.payload() as SIResponseAdditionalIdentityList?) {
                    is SIResponseAdditionalIdentityList.V1 ->
                        replaceIdentities(list.identities?.map {
                            TitleItem(
                                it.number, false
                            )
                        } ?: listOf())
                    is SIResponseAdditionalIdentityList.V2 ->
                        replaceIdentities(list.identities?.map {
                            TitleItem(
                                it.number,
                                it.callerIdOverride ?: false
                            )
                        } ?: listOf())
                    null -> LOG.log(
                        "Retrieved additional identities in unknown format",
                        6
                    )
                }
            }
            is CallResult.Failure -> {
                LOG.log(
                    "Failed to get additional identities, with error ${response.error}",
                    5
                )
            }
        }
    }

    suspend fun replaceIdentities(identities: Iterable<TitleItem>) {
        val storedMobileNumber = AppPrefs.getString(
            "mobilenumber", "", true
        )
        // ourNumber is non-null only when the stored mobile number is among the identities already
        // in the DAO, so this lookup has to come before replaceAll below, which overwrites them.
        val ourNumber = dao.findByNumber(storedMobileNumber)?.number
        val retrievedIdentities = identities.map { it.number }
        val isConfiguredAsBusinessSim = AppPrefs.getBoolean(
            ".ConfiguredBusinessSim", false
        )

        // If the user is configured as a business SIM but the retrieved identities no longer
        // match that configuration, log the user out.
        val shouldLogOut = when {
            !isConfiguredAsBusinessSim -> false
            // Example: a business SIM user with mobile number A and stored identities [A, B] who
            // now retrieves [B] gets ourNumber A, which is not in the list, so the last branch
            // logs out, while retrieving [A, C] keeps them. If A was not stored, logout happens
            // only for a non-empty list on a device that reports business SIM support.
            ourNumber == null &&
                    retrievedIdentities.isNotEmpty() &&
                    deviceState.isBusinessSimSupported() -> true
            ourNumber == null -> false

            // Our mobile number is still among the additional identities.
            retrievedIdentities.contains(ourNumber) -> false

            // Our mobile number is no longer among the additional identities.
            else -> true
        }
        // On logout the four onboarding preferences are removed and reset empties the store. The
        // method then returns early, so the retrieved identities are not stored and no broadcast
        // is sent.
        if (shouldLogOut) {
            LOG.log(
                "User's calling mode has changed in a way that requires re-onboarding, log the user out.",
                4
            )
            AppPrefs.remove(
                ".ConfiguredBusinessSim", false
            )
            AppPrefs.remove(
                "autodetectedBusinessSim",
                false
            )
            AppPrefs.remove(
                "mobilenumber", true
            )
            AppPrefs.remove(
                "com.cysadex.cp.SonicNet_724.CellEntryDisplayed",
                false
            )
            reset()
            eventNotifier.post(LegalEventType.ADDITIONAL_IDENTITY_UPDATED)
            return
        }
        dao.replaceAll(identities)

        val intent = Intent("com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST")
        broadcaster.sendBroadcast(intent)
    }

    /** The user's mobile number as stored when the calling mode was set up; empty when there is none. */
    fun mobileNumber(): String = AppPrefs.getString("mobilenumber", "", true)

    /**
     * Empties the DAO and clears the active identity from settings. It does not suspend, and
     * replaceIdentities calls it on its logout path.
     */
    fun reset() {
        LOG.log(
            "Reset the additional identities repository",
            4
        )
        dao.replaceAll(emptyList())
        settings.clearActiveIdentity()
    }

    /**
     * Returns null without any network call when there is no active identity or the DAO has no
     * entry for it; otherwise it returns the server's CallResult.
     */
    suspend fun setOverrideMobileNumberForActiveAdditionalIdentityTo(
        newOverrideSetting: Boolean
    ): CallResult? {
        val activeIdentity = getActiveAdditionalIdentity()
        if (activeIdentity == null) {
            LOG.log(
                "No active additional identity to update",
                5
            )
            return null
        }
        val additionalIdentify = dao.findByNumber(activeIdentity)
        if (additionalIdentify == null) {
            LOG.log(
                "Could not find matching additional identity to update",
                5
            )
            return null
        }
        val subscriberNumber = subscriber.subscriberNumber()
        LOG.log(
            "Found matching additional identity ${ChatAddressFormatter.forLog(
                additionalIdentify.number
            )} for subscriber ${ChatAddressFormatter.forLog(subscriberNumber)}",
            4
        )

        // The flag sent to the server and the DAO has the inverse sense of the user setting:
        // asking to override the mobile number (true) sends and stores false.
        val overrideMobileNumber = !newOverrideSetting
        val callerIdVersion = CallerIdVersion.CallerIdV1(overrideMobileNumber)

        val additionalIdentity = SIObjectIdentity(
            subscriberNumber = subscriberNumber,
            imsi = additionalIdentify.number
        )
        val response = networkClient.updateObject(
            objectManager = ObjectManager.AdditionalIdentityCallerId,
            updatedClientObject = callerIdVersion,
            fixedIdentity = additionalIdentity,
            dataFile = "data.js",
            retryOnFailure = true
        )
        when (response) {
            is CallResult.Success -> {
                LOG.log(
                    "Successfully updated caller ID override for the additional identity",
                    4
                )
                // The DAO is written only after the server accepts the change, so a failed call
                // leaves the stored flag unchanged.
                dao.update(
                    TitleItem(
                        additionalIdentify.number,
                        overrideMobileNumber
                    )
                )
                // Inverted back so that the old value logged to analytics is in the same
                // user-facing sense as newOverrideSetting.
                val oldOverrideState = !additionalIdentify.callerIdOverride
                val event = EventTracker()
                event.add("Setting changed", "Override cell number")
                event.add("Result", "Success")
                event.add("Old value", oldOverrideState)
                event.add("New value", newOverrideSetting)
                analytics.logEvent(
                    "Setting changed",
                    event
                )

                preferenceStore.store.recordSetting(
                    3,
                    ServiceResult.SuccessResult,
                    newOverrideSetting
                )
                val intent = Intent("com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST")
                broadcaster.sendBroadcast(intent)
            }
            is CallResult.Failure -> {
                LOG.log(
                    "Failed to update caller ID override for additional identity",
                    5
                )
                // On failure, setting 3 is recorded with the error's result code instead of the
                // success result.
                storeCallerIdOverride(newOverrideSetting, response.error)
            }
        }
        return response
    }

    companion object {
        private val LOG =
            Logger2(AdditionalIdentitiesRepository::class.java)
    }
}
