package max

import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.context.GlobalContext

// What CdapVersionRequester uses of its collaborators under the names it calls them by.

/** The chosen provider's branding revision as the CDAP server answers it ({"rev":n} or an error). */
fun CdapVersionRequester.fetchVersionJson(): String = get<CdapClient>().fetchVersion()

/**
 * The CDAP config outcomes (a ServiceResult and whether the branding changed, or the revision of
 * a legal document found updated), the newest kept for who subscribes later. One for the app.
 */
val ClientConfig.bindConfigEvent: MutableSharedFlow<Any>
    get() = ConfigEvents.events

private object ConfigEvents {
    val events = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 16)
}

/** Publishes a CDAP outcome: the result and whether the branding changed. */
fun LazyFactory.publish(event: MutableSharedFlow<Any>, result: ServiceResult, changed: Boolean) {
    event.tryEmit(result to changed)
}

/** The carrier EULA's pending revision, announced on the config event. */
object EulaStore {
    @JvmStatic
    fun updateCandidateRevision(event: MutableSharedFlow<Any>, documentType: Int) {
        event.tryEmit(documentType)
    }
}

/** The acceptance values are read from the device settings each time, so there is nothing to reload. */
object EulaPrefs {
    fun reload() = Unit
}

val EulaManager.eulaPrefs: EulaPrefs
    get() = EulaPrefs

fun EulaManager.getInt(key: String, defaultValue: Int): Int = AppPrefs.devicePrefs.getInt(key, defaultValue)

/** ACCEPTANCE_NEEDED (1) on a first run, else the stored acceptance state. */
fun EulaManager.checkEulaState(): Int = getAcceptanceState()

/** Sets the carrier EULA's acceptance (false: to be accepted again). */
fun EulaManager.reset(accepted: Boolean, flow: Int) = setCarrierEulaAccepted(accepted, flow)

val EulaManager.clientConfig: ClientConfig
    get() = GlobalContext.get().get()

inline fun <reified T : Any> EulaManager.get(): T = GlobalContext.get().get()

/** An updated legal document logs out (LEGAL_DOCUMENT_UPDATED) only a signed-in user. */
fun LegalDocs.isEnabled(): Boolean = isLoggedIn()
