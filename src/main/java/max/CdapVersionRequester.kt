/*
 * Polls a server for the current branding revision, downloads branding when needed, and copies the
 * downloaded branding file's values into shared preferences. run is the entry point: it reads the
 * stored revision and login flag, fetches the server revision and parses it with parseRevision,
 * and publishes a ServiceResult on clientConfig.bindConfigEvent. It then has a BrandingFetcher
 * download new branding when needed, calls applyBranding and reports through complete.
 * applyBranding stages values in two editors, one from prefs and one from its protected store, and
 * applies both only at its end, while removePrefsWithPrefix deletes old keys through its own
 * editor. BRANDING_KEYS lists the prefixes that applyBranding clears when the new file did not set
 * them.
 */
package max

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Runs as a scheduled task through BaseTask; eulaManager, fileReader and notifier are used only by
 * applyBranding, and callback only when the server rejects the id.
 */
class CdapVersionRequester constructor(
    context: Context,
    serviceCoordinator: ServiceCoordinator,
    taskScheduler: TaskScheduler,
    prefStore: PrefStore,
    val eulaManager: EulaManager,
    val fileReader: FileReader,
    val callback: RetryListener?,
    appDispatchers: AppDispatchers,
    val clientConfig: ClientConfig,
    val notifier: EventNotifier
) : BaseTask(context, serviceCoordinator, taskScheduler, prefStore, appDispatchers), KoinComponent {

    /**
     * Returns the fixed name "poll" for BaseTask.
     */
    override fun getTaskName(): String {
        return "poll"
    }

    /**
     * Both login states end at applyBranding. Example: logged in with stored revision 5 and server
     * revision 7, it publishes success with true, fetches branding and applies revision 7; with
     * server revision 5 it publishes success with false, skips the fetch and reapplies the file
     * already on disk as revision 5. When not logged in, no version request is made,
     * serverBrandingRevision stays 0, and branding is fetched and applied as revision 0.
     */
    override suspend fun run() {
        // -1 means no revision has been stored yet; the checks below also need it above 0, so 0
        // counts as none too.
        val lastBrandingRevision: Int =
            prefs.getInt("com.cysadex.cp.SonicNet_724.BrandingRevision", -1)

        val hasLoggedIn =
            AppPrefs.instance.getBoolean("com.cysadex.cp.SonicNet_724.HasLoggedIn", false)
        var serverBrandingRevision = 0
        // Stays SUCCESSFUL unless the disk-write catch or the outer catch replaces it; this value
        // goes to complete.
        var result = SUCCESSFUL

        try {
            if (hasLoggedIn) {
                // Check whether new branding is available
                val json: String = withContext(dispatchers.io) {
                    // Runs on the io dispatcher because fetchVersionJson makes the request; its
                    // exceptions reach the outer catch.
                    fetchVersionJson()
                }
                try {
                    // If the server reports the id as unknown, the task completes here without
                    // publishing success or applying branding.
                    serverBrandingRevision = parseRevision(json)
                } catch (e: IdNotFoundException) {
                    // Clears the flag under the ServiceProviderID key, publishes
                    // INVALID_SERVICE_PROVIDER_ID with false and lets the optional callback retry;
                    // complete still receives SUCCESSFUL because result is unchanged.
                    prefs.putBoolean("com.cysadex.cp.SonicNet_724.ServiceProviderID", false)
                    LazyFactory.publish(
                        clientConfig.bindConfigEvent,
                        ServiceResult.ErrorResult(ErrorType.INVALID_SERVICE_PROVIDER_ID),
                        false
                    )
                    callback?.onRetry()
                    complete(result, null)
                    return
                }

            }

            // Needs a stored revision above 0, so a first run with stored -1 publishes nothing
            // here but still fetches branding below.
            if (hasLoggedIn && serverBrandingRevision > lastBrandingRevision && lastBrandingRevision > 0) {
                LOG.log(
                    "Logged in and new CDAP info, server=" + serverBrandingRevision + ", client=" + lastBrandingRevision,
                    4
                )

                Analytics2.track(
                    get<Analytics2>(),
                    "CDAP checking data",
                    "Data changed",
                    true
                )

                LazyFactory.publish(
                    clientConfig.bindConfigEvent,
                    ServiceResult.SuccessResult, true
                )
            } else if (hasLoggedIn && lastBrandingRevision > 0) {
                // Same or lower server revision: the analytics event and the publish both carry
                // false.
                LOG.log(
                    "Logged in but no new info, server=" + serverBrandingRevision + ", client=" + lastBrandingRevision,
                    4
                )
                Analytics2.track(
                    get<Analytics2>(),
                    "CDAP checking data",
                    "Data changed",
                    false
                )
                LazyFactory.publish(
                    clientConfig.bindConfigEvent,
                    ServiceResult.SuccessResult, false
                )
            }

            // Check whether we should fetch the latest branding and apply it
            if (hasLoggedIn && serverBrandingRevision <= lastBrandingRevision) {
                // Only a logged-in client whose server revision did not rise skips the download;
                // every other case, including not logged in, takes the else branch.
                LOG.log(
                    "Revision has not increased since last CDAP branding so no need to get branding,"
                            + " server=" + serverBrandingRevision + ", client=" + lastBrandingRevision,
                    4
                )
            } else {
                LOG.log(
                    "Retrieve new branding from CDAP server,"
                            + " server=" + serverBrandingRevision + ", client=" + lastBrandingRevision,
                    4
                )
                // Retrieve the new branding, and apply it
                val fetcher: BrandingFetcher = get { parametersOf(context) }
                // The BrandingFetcher is resolved from Koin with this context; an IOException from
                // its download reaches the outer catch, not the disk-write catch below.
                withContext(fetcher.dispatchers.io) {
                    fetcher.fetchBranding()
                }
            }

            try {
                // Runs even when nothing was fetched, so the file on disk is reapplied and the
                // stored revision becomes serverBrandingRevision.
                applyBranding(serverBrandingRevision)
                get<CdapUpdateStore>()
                // The update time is written only after applyBranding returns without throwing.
                prefs.putLong(
                    "com.cysadex.cp.SonicNet_724.LastCDAPUpdateTime",
                    System.currentTimeMillis()
                )
                LOG.log("Successfully retrieved CDAP branding", 4)
            } catch (e: IOException) {
                LOG.log(
                    "Caught IOException trying to write CDAP files to disk",
                    5
                )
                // Only IOException maps to DISK_WRITE_FAILED here, and it is passed to complete
                // without being published; a JSONException from a missing required section is not
                // an IOException and reaches the outer catch.
                result = DISK_WRITE_FAILED
            }

        } catch (e: Exception) {
            // errorCode turns the exception into a result whose ordinal picks the published
            // ServiceResult; ordinals 0 and 1 both publish success.
            result = errorCode(e)
            // An ordinal above 7 throws NoWhenBranchMatchedException, which leaves run before
            // complete is called.
            var res = when (result.ordinal) {
                0, 1 -> ServiceResult.SuccessResult
                2 -> ServiceResult.ErrorResult(ErrorType.UNKNOWN_HOST)
                3 -> ServiceResult.NetworkErrorResult
                4 -> ServiceResult.ErrorResult(ErrorType.JSON_PROBLEM)
                5 -> ServiceResult.ServerErrorResult
                6 -> ServiceResult.ErrorResult(ErrorType.DISK_WRITE_FAILED)
                7 -> ServiceResult.FailureResult
                else -> throw NoWhenBranchMatchedException()
            }
            LazyFactory.publish(clientConfig.bindConfigEvent, res, false)
        }

        // Reached after success, after a disk-write failure, or after a handled exception, with
        // result set accordingly.
        complete(result, null)
    }

    /**
     * An "error" field with any other text is ignored and "rev" is returned; a missing "rev" or
     * invalid JSON throws JSONException.
     */
    fun parseRevision(json: String): Int {
        val data: JSONObject = JSONObject(json)
        if (data.has("error") && "id not found" == data.getString("error")) {
            throw IdNotFoundException("id not found")
        }
        return data.getInt("rev")
    }

    /**
     * Reads cdap-branding.txt from filesDir and stages values in editors applied only at the end,
     * so a JSONException part way discards the staged values. Removals already made by
     * removePrefsWithPrefix and the direct prefs.putInt of the EULA revision are not undone.
     * "urls", "name" and "eularev" are required; "options" and "switches" are optional.
     */
    fun applyBranding(brandingRevision: Int) {
        val brandingDir = context.filesDir
        val brandingData: JSONObject =
            JSONObject(fileReader.read(brandingDir.toString() + "/" + "cdap-branding.txt"))

        // Keep a list of the branding values that have been set
        val brandingValuesSet: MutableSet<String> = HashSet()

        // brandingValuesSet records which BRANDING_KEYS prefixes this file refreshed, so the final
        // loop keeps them.
        val editor: SharedPreferences.Editor =
            prefs.editor()
        // Writes here go to the store returned by getPrefs(true); only the meeting key and secret
        // use it.
        val protectedEditor: SharedPreferences.Editor =
            prefs.getPrefs(true).edit()
        // Kept only if applyBranding reaches the apply calls at its end, like every editor write.
        editor.putInt("com.cysadex.cp.SonicNet_724.BrandingRevision", brandingRevision)
        // Handle the default and personalised URLS
        val urls: JSONObject = brandingData.getJSONObject("urls")
        // getJSONObject above throws when "urls" is absent, so that section is required.
        if (urls != null) {
            val BRANDING_DEFAULT = "default"
            val BRANDING_SEPARATOR = "-"
            // Each BrandingUrlType is matched against every key of "urls" by prefix, and the text
            // after the first '-' becomes the stored variant. Example: entry "access-default"
            // under the type whose prefix is "access" stores its url under that type's key plus
            // ".default" and sets hasDefault.
            for (typeToParse in BrandingUrlType.values()) {
                val type: String = typeToParse.prefix
                var hasDefault: Boolean = false
                val keys: Iterator<String> = urls.keys()
                while (keys.hasNext()) {
                    val next: String = keys.next()
                    // A plain startsWith, so a key that only begins with the prefix text, without
                    // a '-', also matches.
                    if (next.startsWith(type)) {
                        val key: String = next.substring(next.indexOf('-') + 1, next.length)
                        if ((type + BRANDING_SEPARATOR) + BRANDING_DEFAULT == next) {
                            hasDefault = true
                        }
                        val brandingValue: String = urls.getJSONObject(next).getString("url")

                        try {
                            // toHttpUrl throws IllegalArgumentException for a value that is not an
                            // http or https URL, caught below.
                            brandingValue.toHttpUrl()
                            val prefix: String = typeToParse.key
                            // Old values for this type are deleted through a separate editor
                            // before the new one is staged; this repeats for each valid entry, and
                            // the staged puts are applied only later.
                            removePrefsWithPrefix(prefix)
                            editor.putString(prefix + "." + key, brandingValue)
                            brandingValuesSet.add(prefix)
                        } catch (ex: IllegalArgumentException) {
                            val e: JSONException = JSONException(
                                "Malformed " + typeToParse + " URL retrieved from CDAP server - was " + brandingValue
                            )
                            // A bad URL aborts the whole branding update only for the "access"
                            // type; other types log it and continue.
                            if ("access" == type) {
                                throw e
                            } else {
                                LOG.logException("Invalid URL retrieved from CDAP", e)
                            }
                        }
                    }
                }

                // Check for a default URL
                if (!hasDefault) {
                    // The "access" type must supply a "-default" entry or applyBranding throws;
                    // other types only log.
                    val e: JSONException =
                        JSONException("Unable to find a default " + typeToParse + " URL in branding.txt")
                    if ("access" == type) {
                        throw e
                    } else {
                        LOG.logException("No default URL retrieved from CDAP", e)
                    }
                }
            }
        }

        // getJSONObject throws when "name" is absent, so names are required; every entry is stored
        // under the SPName prefix by its key.
        val nameObject: JSONObject = brandingData.getJSONObject("name")
        if (nameObject != null) {
            var hasDefaultName: Boolean = false
            val keys: Iterator<String> = nameObject.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                if ("default" == key) {
                    hasDefaultName = true
                }
                editor.putString(
                    "com.cysadex.cp.SonicNet_724.SPName." + key,
                    nameObject.getString(key)
                )
                brandingValuesSet.add("com.cysadex.cp.SonicNet_724.SPName")
            }

            // A missing "default" name is only logged; the other names are still stored.
            if (!hasDefaultName) {
                LOG.logException(
                    "No default service provider name on CDAP",
                    JSONException("Unable to find a default name in branding.txt")
                )
            }
        }

        val options: JSONObject? = brandingData.optJSONObject("options")
        if (options != null) {
            // Only the option names are logged, the values include the meeting secret
            LOG.log("Attempt to parse CDAP branding options... ${options.names()}", 4)
            val KEY: String = "Key"
            val SECRET: String = "Secret"
            val prefix: String = "com.cysadex.cp.SonicNet_724.AMeetOptions."

            // optString returns a default for an absent option, so every meeting field is
            // rewritten whenever "options" is present.
            editor.putString(
                prefix + "VanityUrl",
                options.optString("accession-meeting-vanity-url")
            )
            editor.putString(
                prefix + "DialIn1",
                options.optString("accession-meeting-dial-in-info-1")
            )
            editor.putString(
                prefix + "DialIn2",
                options.optString("accession-meeting-dial-in-info-2")
            )
            // The meeting key and secret are the only values staged in the protected editor.
            protectedEditor.putString(
                prefix + KEY,
                options.optString("accession-meeting-key")
            )
            protectedEditor.putString(
                prefix + SECRET,
                options.optString("accession-meeting-secret")
            )
            editor.putBoolean(
                prefix + "DialOutEnabled",
                options.optBoolean("accession-meeting-support-meeting-dialout", false)
            )
            // Marks the whole AMeetOptions prefix as refreshed so the final loop keeps these
            // entries.
            brandingValuesSet.add("com.cysadex.cp.SonicNet_724.AMeetOptions")
        }

        val switches: JSONObject? = brandingData.optJSONObject("switches")
        // Top-level flag, false when absent, that gates IMTLSDisabled below.
        val hiddenTop: Boolean = brandingData.optBoolean("hidden")
        val defaultVoIPAllowed: Boolean = true
        // A missing switches object or a missing voipAllowed both give true.
        val VoIPAllowed: Boolean =
            switches?.optBoolean("voipAllowed", defaultVoIPAllowed) ?: defaultVoIPAllowed
        LOG.log(
            "VoIP " + (if (VoIPAllowed) "enabled" else "disabled") + " in CDAP branding",
            4
        )
        editor.putBoolean("com.cysadex.cp.SonicNet_724.VoipAllowed", VoIPAllowed)

        // True only when top-level "hidden" and switches.IMTLSDisabled are both true; for example,
        // hidden true with IMTLSDisabled false stores false.
        val IMTLSDisabled: Boolean = hiddenTop && switches != null && switches.optBoolean(
            "IMTLSDisabled"
        )
        LOG.log(
            "IM TLS " + (if (IMTLSDisabled) "disabled" else "enabled") + " in CDAP branding",
            4
        )
        editor.putBoolean(
            "com.cysadex.cp.SonicNet_724.IMTLSDisabled",
            IMTLSDisabled
        )

        // Defaults to false when switches or the field is missing, like the switches below.
        val usingPasswordReset: Boolean =
            switches?.optBoolean("usingPasswordReset", false)
                ?: false
        LOG.log(
            "Password reset " + (if (usingPasswordReset) "enabled" else "disabled") + " in CDAP branding",
            4
        )
        editor.putBoolean(
            "com.cysadex.cp.SonicNet_724.UsingPasswordReset",
            usingPasswordReset
        )

        // The brand's users log in with a code sent by SMS (FeatureService.isSecondaryAuthEnabled).
        editor.putBoolean(FeatureService.SECONDARY_AUTH_KEY, switches?.optBoolean("secondaryAuth", false) ?: false)

        val canSendFollowUpEmailForErrorReports: Boolean =
            switches?.optBoolean("canSendFollowUpEmailForErrorReports", false)
                ?: false
        LOG.log(
            "Send followup email for error report "
                    + (if (canSendFollowUpEmailForErrorReports) "enabled" else "disabled")
                    + " in CDAP branding",
            4
        )
        editor.putBoolean(
            "com.cysadex.cp.SonicNet_724.CanSendFollowUpEmailForErrorReports",
            canSendFollowUpEmailForErrorReports
        )

        val AutoAddImAddress: Boolean =
            switches != null && switches.optBoolean(
                "autoAddImAddress", false
            )
        LOG.log(
            "Auto add IM address " + (if (AutoAddImAddress) "enabled" else "disabled") + " in CDAP branding",
            4
        )
        editor.putBoolean(
            "com.cysadex.cp.SonicNet_724.AutoAddImAddress",
            AutoAddImAddress
        )

        // Defaults to true, unlike most switches, when switches or the field is absent.
        val dialAsE164: Boolean = switches?.optBoolean("dial-as-e164", true) ?: true
        LOG.log(
            "Dial as E.164 " + (if (!dialAsE164) "disabled" else "enabled") + " in CDAP branding",
            4
        )
        editor.putBoolean("com.cysadex.cp.SonicNet_724.dialAsE164", dialAsE164)

        // An absent errorReportEmail stores the optString default instead of removing the key.
        editor.putString(
            "com.cysadex.cp.SonicNet_724.ErrorReportEmail",
            brandingData.optString("errorReportEmail")
        )

        // Look for an updated EULA
        val eulaRev: Int = brandingData.getInt("eularev")
        // Written straight to prefs rather than staged, so it stays even if a later step throws.
        prefs.putInt("com.cysadex.cp.SonicNet_724.EULARevision", eulaRev)
        val acceptedEulaRev: Int =
            eulaManager.getInt("com.cysadex.cp.SonicNet_724.PrefsAcceptedCarrierEULA", 0)
        eulaManager.eulaPrefs.reload()
        var informUser: Boolean = true
        // State 1 never notifies; a negative accepted revision resets the manager to state 2 and
        // notifies only if the state was 3 before that reset; any other case does not notify.
        if (eulaManager.checkEulaState() == 1) {

            // It's the first time the application has been run
            EulaManager.LOG.log(
                "Carrier EULA check - First application run, ONBOARDING flow.",
                4
            )
            informUser = false
        } else if (acceptedEulaRev < 0) {
            EulaManager.LOG.log("Received updated EULA from CDAP", 5)
            if (eulaManager.checkEulaState() != 3) {
                informUser = false
            }
            // The state check for informUser is done above because reset and setState change it.
            eulaManager.reset(false, 0)
            eulaManager.setState(2)
            EulaStore.updateCandidateRevision(eulaManager.clientConfig.bindConfigEvent, 3)
            eulaManager.get<Analytics2>().trackEvent("CDAP EULA changed")
        } else {
            informUser = false
        }

        // The notification also needs LegalDocs to be enabled.
        if (LegalDocs.isEnabled() && informUser) {
            notifier.post(LegalEventType.LEGAL_DOCUMENT_UPDATED)
        }

        // Look for unavailable message and emergency location files
        val uManager: File = brandingDir
        val UNAVAILABLE_PREFIX = "cdap-unavailable-"
        val EMERGENCY_LOCATION_PREFIX = "cdap-emergencylocation-"
        // list returns null when the directory cannot be read; then no text files are picked up.
        val files: Array<String>? =
            uManager.list() // gets all file names in the branding directory
        if (files != null) {
            for (fileName in files) {
                // Handle the unavailable files
                if (fileName.startsWith(UNAVAILABLE_PREFIX)) {
                    // The key is the text between the prefix and the first '.', so
                    // "cdap-unavailable-en.txt" gives "en"; a name with no '.' makes indexOf
                    // return -1 and substring throw, which run's outer catch handles.
                    val key: String =
                        fileName.substring(UNAVAILABLE_PREFIX.length, fileName.indexOf('.'))
                    val value: String = fileReader.read(brandingDir.toString() + "/" + fileName)
                    editor.putString(
                        "com.cysadex.cp.SonicNet_724.UnavailableText." + key,
                        value
                    )
                }

                // Handle the emergency location instruction files
                if (fileName.startsWith(EMERGENCY_LOCATION_PREFIX)) {
                    // Same key rule as the unavailable files, stored under the
                    // EmergencyLocInstructionsText prefix.
                    val key: String =
                        fileName.substring(EMERGENCY_LOCATION_PREFIX.length, fileName.indexOf('.'))
                    val value: String = fileReader.read(brandingDir.toString() + "/" + fileName)
                    editor.putString(
                        "com.cysadex.cp.SonicNet_724.EmergencyLocInstructionsText." + key,
                        value
                    )
                }
            }
        }

        // Remove any other stale branding values when a new branding.txt is being applied
        for (key in BRANDING_KEYS) {
            // UnavailableText and EmergencyLocInstructionsText are never added to
            // brandingValuesSet, so their old keys are removed here; these removals are issued
            // before the editor below is applied, where the values just staged are written.
            if (!brandingValuesSet.contains(key)) removePrefsWithPrefix(key)
        }

        // Protected editor first, then the main one; apply updates memory at once and writes to
        // disk in the background.
        protectedEditor.apply()
        editor.apply()
    }

    /**
     * Scans every key of getSharedPreferences and removes each one starting with the prefix,
     * through its own editor applied at once; the match is plain text, so prefix "a.b" also
     * removes "a.bc".
     */
    fun removePrefsWithPrefix(prefix: String) {
        val editor: SharedPreferences.Editor =
            prefs.editor()
        prefs.getSharedPreferences().all.keys.filter {
            it.startsWith(prefix)
        }.forEach {
            editor.remove(it)
        }
        editor.apply()
    }

    companion object {

        /**
         * Shared by run and applyBranding for progress and error logging.
         */
        @JvmField
        val LOG: Logger2 = Logger2(
            CdapVersionRequester::class.java
        )

        /**
         * Prefixes that applyBranding deletes when the current file did not refresh them; a URL
         * type counts as refreshed through its BrandingUrlType.key, so its prefix is kept only
         * when that key equals one of these strings.
         */
        @JvmField
        val BRANDING_KEYS: Array<String> = arrayOf(
            "com.cysadex.cp.SonicNet_724.AccessUrl",
            "com.cysadex.cp.SonicNet_724.CreateAccountUrl",
            "com.cysadex.cp.SonicNet_724.ForgottenDetailsUrl",
            "com.cysadex.cp.SonicNet_724.SPName",
            "com.cysadex.cp.SonicNet_724.StatusUrl",
            "com.cysadex.cp.SonicNet_724.UnavailableText",
            "com.cysadex.cp.SonicNet_724.UpgradeUrl",
            "com.cysadex.cp.SonicNet_724.ProvisioningUrl",
            "com.cysadex.cp.SonicNet_724.AMeetOptions",
            "com.cysadex.cp.SonicNet_724.EmergencyLocInstructionsText"
        )
    }
}
