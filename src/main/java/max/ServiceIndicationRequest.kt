package max

import com.cysadex.network.si.responses.SIObjectIdentity
import java.net.URLEncoder

/**
 * A service indication object the app reads from CommPortal, in every version of it the app
 * understands. The server answers in the version the request names, so [versionFor] picks the
 * newest one the server supports.
 *
 * @param objectName the server's name for the object
 * @param versions the versions the app can parse, each with the class its data is parsed into
 * @param dataFile the server's data file the object is read from and written to
 */
class ServiceIndicationRequest(
    val objectName: String,
    vararg versions: RequestVersion,
    val dataFile: String = DATA_FILE
) {

    val versions: List<RequestVersion> = versions.sortedBy { it.version }

    init {
        require(versions.isNotEmpty()) { "A request needs at least one version" }
    }

    /** The request's path below the server's URL: its data file. */
    val path: String
        get() = dataFile

    /**
     * The parameters naming the object: its name and, for an object that is not the subscriber's
     * own (one of its SIMs, say), its identity.
     */
    fun parameters(identity: SIObjectIdentity? = null): List<String> {
        val parameters = mutableListOf("data=" + URLEncoder.encode(objectName, "UTF-8"))
        identity?.subscriberNumber?.let { parameters.add("subscriber=" + URLEncoder.encode(it, "UTF-8")) }
        identity?.imsi?.let { parameters.add("imsi=" + URLEncoder.encode(it, "UTF-8")) }
        return parameters
    }

    /**
     * The newest version no newer than [serverVersion]; the oldest when the server version is
     * unknown or older than all of them.
     */
    fun versionFor(serverVersion: ApiVersion?): RequestVersion {
        if (serverVersion == null) return versions.first()
        return versions.lastOrNull { it.version <= serverVersion } ?: versions.first()
    }

    /** One version of the object and the class its data is parsed into. */
    class RequestVersion(val version: ApiVersion, val objectClass: Class<*>)

    /** A dotted CommPortal API version such as 8.0.02, compared part by part as numbers. */
    class ApiVersion(val value: String) : Comparable<ApiVersion> {
        private val parts = value.split('.').map { it.toIntOrNull() ?: 0 }

        override fun compareTo(other: ApiVersion): Int {
            for (i in 0 until maxOf(parts.size, other.parts.size)) {
                val c = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        override fun equals(other: Any?) = other is ApiVersion && compareTo(other) == 0

        override fun hashCode() = parts.dropLastWhile { it == 0 }.hashCode()

        override fun toString() = value
    }

    companion object {
        const val DATA_FILE = "data.js"
    }
}
