package max

import android.content.Context
import android.content.Intent
import com.cysadex.network.ServerResponseException
import org.json.JSONException
import java.io.IOException
import java.io.Serializable
import java.net.UnknownHostException

/**
 * A request to the CDAP server: run() does the work on the task's dispatchers, then complete()
 * broadcasts the outcome (CdapRequestComplete with CdapResult, and CdapList for the provider list).
 */
abstract class BaseTask(
    @JvmField val context: Context,
    @JvmField val serviceCoordinator: ServiceCoordinator,
    @JvmField val taskScheduler: TaskScheduler,
    @JvmField val prefs: PrefStore,
    @JvmField val dispatchers: AppDispatchers
) {
    /** The CDAP request's name, the last part of its URL ("list", "poll" …). */
    open fun getRequestName(): String = getTaskName()

    open fun getTaskName(): String = getRequestName()

    abstract suspend fun run()

    /** The outcome a failure stands for. */
    fun errorCode(e: Exception): CdapRequestResult = when (e) {
        is UnknownHostException -> CdapRequestResult.UNKNOWN_HOST
        is ServerResponseException -> CdapRequestResult.SERVER_ERROR
        is JSONException, is ClassCastException -> CdapRequestResult.JSON_PROBLEM
        is IOException -> CdapRequestResult.NETWORK_ERROR
        else -> CdapRequestResult.UNEXPECTED_ERROR
    }.also { LOG.log("CDAP ${getRequestName()} request failed: $e", 5) }

    /** errorCode's outcome as the number complete(Int, …) takes. */
    fun errorCodeFor(e: Exception): Int = errorCode(e).ordinal

    /** Success is 1 (the provider list when data holds it); any other number is a CdapRequestResult position. */
    fun complete(code: Int, data: Serializable?) {
        val result = when {
            code == 1 && data != null -> CdapRequestResult.LIST_RECEIVED
            code == 1 -> CdapRequestResult.SUCCESSFUL
            else -> CdapRequestResult.values().getOrElse(code) { CdapRequestResult.UNEXPECTED_ERROR }
        }
        complete(result, data)
    }

    fun complete(result: CdapRequestResult, data: Serializable?) {
        LOG.log("CDAP ${getRequestName()} request complete: $result", 4)
        val intent = Intent(ACTION_COMPLETE)
        intent.putExtra("CdapResult", result.ordinal)
        if (data != null) intent.putExtra("CdapList", data)
        taskScheduler.sendBroadcast(intent)
    }

    companion object {
        const val ACTION_COMPLETE = "com.cysadex.cp.SonicNet_724.CdapRequestComplete"

        @JvmField
        val SUCCESSFUL = CdapRequestResult.SUCCESSFUL

        @JvmField
        val DISK_WRITE_FAILED = CdapRequestResult.DISK_WRITE_FAILED

        private val LOG = Logger2(BaseTask::class.java)
    }
}
