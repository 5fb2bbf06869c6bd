package com.cysadex.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The HTTP calls to the CommPortal server. Each takes the server's base URL (from branding) and,
 * once logged in, the session cookie; each answers the response body, or throws
 * [ServerResponseException] for an error status and IOException when the server can't be reached.
 */
class CommPortalApi(private val timeoutMillis: Int = 30_000) {

    /** The reply to a login: the session cookie and the body describing the session. */
    class LoginReply(val cookie: String, val body: String)

    /** Logs in with a phone number or email address and the account's password. */
    suspend fun login(serverURL: String, username: String, password: String): LoginReply = withContext(Dispatchers.IO) {
        val form = "username=" + URLEncoder.encode(username, "UTF-8") +
                "&password=" + URLEncoder.encode(password, "UTF-8")
        val connection = open(serverURL, "login", null)
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        var cookies: List<String> = emptyList()
        val body = exchange(connection, form) {
            cookies = it.headerFields.entries
                .filter { (name, _) -> name != null && name.equals("Set-Cookie", ignoreCase = true) }
                .flatMap { it.value }
        }
        val cookie = cookies
            .map { it.substringBefore(';').trim() }
            .firstOrNull { it.startsWith("$SESSION_COOKIE=") }
            ?: throw IOException("Login reply carried no session cookie")
        LoginReply(cookie, body)
    }

    /** Reads service indication objects; [url] is the request's path with its parameters. */
    suspend fun fetchServiceIndication(
        serverURL: String,
        cookie: String,
        returnErrors: Boolean,
        version: String,
        url: String
    ): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, withQuery(url, "version=${enc(version)}&returnErrors=$returnErrors"), cookie)
        exchange(connection, null)
    }

    /** Writes service indication objects; [body] is the JSON of the objects. */
    suspend fun updateServiceIndication(
        serverURL: String,
        cookie: String,
        version: String,
        url: String,
        body: String
    ): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, withQuery(url, "version=${enc(version)}"), cookie)
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        exchange(connection, body)
    }

    /** Sends a password, PIN or security address change; [body] is its JSON. */
    suspend fun changePassword(serverURL: String, cookie: String, version: String, body: String): String =
        withContext(Dispatchers.IO) {
            val connection = open(serverURL, "password?version=${enc(version)}", cookie)
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            exchange(connection, body)
        }

    /** Reads the subscriber's network address book: a JSON object whose "contacts" array lists them. */
    suspend fun fetchContacts(serverURL: String, cookie: String): String = withContext(Dispatchers.IO) {
        exchange(open(serverURL, "contacts", cookie), null)
    }

    /** Adds a contact (no uid) or replaces the one with the uid in [body]; answers it as stored. */
    suspend fun saveContact(serverURL: String, cookie: String, body: String): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, "contacts", cookie)
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        exchange(connection, body)
    }

    /** Removes the contact with [uid] from the network address book. */
    suspend fun deleteContact(serverURL: String, cookie: String, uid: String): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, "contacts?uid=${enc(uid)}", cookie)
        connection.requestMethod = "DELETE"
        exchange(connection, null)
    }

    /** Lists the mailbox's messages of [folder] ("inbox" or "deleted") and the mailbox's fill. */
    suspend fun fetchMessages(serverURL: String, cookie: String, folder: String): String = withContext(Dispatchers.IO) {
        exchange(open(serverURL, "messages?folder=${enc(folder)}", cookie), null)
    }

    /** Changes one message; [body] is the JSON of the change (read, folder). */
    suspend fun updateMessage(serverURL: String, cookie: String, messageId: String, body: String): String =
        withContext(Dispatchers.IO) {
            val connection = open(serverURL, "messages/${enc(messageId)}", cookie)
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            exchange(connection, body)
        }

    /** Forwards a message to other subscribers (the request's JSON names them). */
    suspend fun forwardMessage(serverURL: String, cookie: String, messageId: String, body: String): String =
        withContext(Dispatchers.IO) {
            val connection = open(serverURL, "messages/${enc(messageId)}/forward", cookie)
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            exchange(connection, body)
        }
    /** The call manager's settings, as JSON. */
    suspend fun fetchCallManager(serverURL: String, cookie: String): String = withContext(Dispatchers.IO) {
        exchange(open(serverURL, "callmanager", cookie), null)
    }

    /** Changes the call manager's settings; [body] is the JSON of the fields changed. */
    suspend fun updateCallManager(serverURL: String, cookie: String, body: String): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, "callmanager", cookie)
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        exchange(connection, body)
    }

    /** Removes a message from the deleted folder for good. */
    suspend fun purgeMessage(serverURL: String, cookie: String, messageId: String): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, "messages/${enc(messageId)}", cookie)
        connection.requestMethod = "DELETE"
        exchange(connection, null)
    }

    /** A message's body: the voicemail's audio or the fax's image. */
    suspend fun fetchMessageBody(serverURL: String, cookie: String, messageId: String): ByteArray =
        withContext(Dispatchers.IO) {
            val connection = open(serverURL, "messages/${enc(messageId)}/body", cookie)
            try {
                val code = connection.responseCode
                if (code >= 400) {
                    throw ServerResponseException(code, connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) })
                }
                connection.inputStream.use { it.readBytes() }
            } finally {
                connection.disconnect()
            }
        }

    private fun open(serverURL: String, path: String, cookie: String?): HttpURLConnection {
        val connection = URL(serverURL.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        connection.setRequestProperty("User-Agent", "CommPortal Communicator")
        if (cookie != null) connection.setRequestProperty("Cookie", cookie)
        return connection
    }

    private fun exchange(
        connection: HttpURLConnection,
        body: String?,
        onHeaders: (HttpURLConnection) -> Unit = {}
    ): String {
        try {
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            onHeaders(connection)
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            if (code >= 400) throw ServerResponseException(code, text)
            return text
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val SESSION_COOKIE = "session"

        private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

        private fun withQuery(url: String, query: String) =
            url + (if ('?' in url) "&" else "?") + query
    }

    /** The subscriber's call groups (hunt groups) with their members. */
    suspend fun fetchCallGroups(serverURL: String, cookie: String): String = withContext(Dispatchers.IO) {
        exchange(open(serverURL, "callgroups", cookie), null)
    }

    /** Logs the subscriber in to or out of a call group; [body] is the JSON of the change. */
    suspend fun updateCallGroup(serverURL: String, cookie: String, body: String): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, "callgroups", cookie)
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        exchange(connection, body)
    }

    /** Starts a click-to-dial call; [body] is the JSON naming the source (the user's phone) and the target. */
    suspend fun startCtdCall(serverURL: String, cookie: String, body: String): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, "clicktodial", cookie)
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        exchange(connection, body)
    }

    /** The click-to-dial call as the server holds it now. */
    suspend fun fetchCtdCall(serverURL: String, cookie: String, callId: String): String = withContext(Dispatchers.IO) {
        exchange(open(serverURL, "clicktodial/${enc(callId)}", cookie), null)
    }

    /** Ends the click-to-dial call. */
    suspend fun endCtdCall(serverURL: String, cookie: String, callId: String): String = withContext(Dispatchers.IO) {
        val connection = open(serverURL, "clicktodial/${enc(callId)}", cookie)
        connection.requestMethod = "DELETE"
        exchange(connection, null)
    }

    /** The subscriber's calls in progress on all their devices ({"calls": [...]}). */
    suspend fun fetchCalls(serverURL: String, cookie: String): String = withContext(Dispatchers.IO) {
        exchange(open(serverURL, "calls", cookie), null)
    }
}
