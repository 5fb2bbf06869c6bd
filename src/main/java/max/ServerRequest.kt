package max

/**
 * A request the app sends to the CommPortal server as a JSON body: its category (which part of
 * the server handles it), the body and the version of the request's format.
 */
abstract class ServerRequest(@JvmField val category: MessageCategory) {
    abstract fun getBody(): String

    abstract fun getVersion(): String
}
