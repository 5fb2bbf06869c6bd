package com.cysadex.network

import android.content.SharedPreferences
import com.cysadex.network.si.responses.SIError
import com.cysadex.network.si.responses.SIObject
import com.cysadex.network.si.responses.SIObjectIdentity
import com.cysadex.network.si.responses.SIResponseAllSIObjects
import max.CallResult
import max.CallerIdSetting
import max.JsonFormatException
import max.JsonParser
import max.Logger2
import max.ObjectManager
import max.PhoneNumberFormatter
import max.ServiceIndicationRequest
import max.TypeFactory
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's client of the CommPortal server: logs in, then reads and writes the subscriber's
 * service indication objects and changes the password. The server's address is the access URL
 * that the branding stored in [prefs].
 */
class CommPortalService(
    val api: CommPortalApi,
    val jsonParser: JsonParser,
    private val prefs: SharedPreferences
) {
    /** The server's API version, learned at login; requests pick their version by it. */
    @Volatile
    var serverVersion: ServiceIndicationRequest.ApiVersion? = null

    /** The session cookie of the last login. */
    @Volatile
    var cookie: String? = null

    /** When the password expires (milliseconds since the epoch), as the last login reported it; null when it does not. */
    @Volatile
    var passwordExpiry: Long? = null

    /** The key the server encrypts sensitive object contents with for this session. */
    @Volatile
    private var contentsKey: ByteArray? = null

    /** The CommPortal server's base URL, from the branding's default access URL. */
    @Throws(IOException::class)
    fun serverUrl(): String {
        return prefs.getString(ACCESS_URL_KEY, null)
            ?: throw IOException("No CommPortal access URL in the branding")
    }

    /**
     * Logs in with a phone number or email address and the password. The session's cookie,
     * server version and contents key are kept for the calls that follow.
     */
    @Throws(IOException::class)
    suspend fun login(username: String, password: String): String {
        logger.log("login ${PhoneNumberFormatter.instance.formatForLog(username)}", 4)
        val reply = api.login(serverUrl(), username, password)
        try {
            val session = JSONObject(reply.body)
            serverVersion = ServiceIndicationRequest.ApiVersion(session.getString("serverVersion"))
            subscriberNumber = session.optString("subscriberNumber").takeIf { it.isNotEmpty() }
            contentsKey = session.optString("contentsKey").takeIf { it.isNotEmpty() }
                ?.let { Base64.getDecoder().decode(it) }
            passwordExpiry = session.optLong("passwordExpiry").takeIf { it > 0 }
        } catch (e: JSONException) {
            throw IOException("Login reply did not parse: ${e.message}", e)
        }
        cookie = reply.cookie
        return reply.cookie
    }

    /**
     * Replaces the contents of every object in [response] that the server sent encrypted as
     * [contentsClassName] with the decrypted JSON. A body that is not a JSON object is returned as
     * received, for the parser to report.
     */
    @Throws(IOException::class)
    fun decryptedSiResponse(response: String, contentsClassName: String): String {
        val json = try {
            JSONObject(response)
        } catch (e: JSONException) {
            return response
        }
        val objects = json.optJSONArray("objects") ?: return response
        for (i in 0 until objects.length()) {
            val item = objects.optJSONObject(i) ?: continue
            val data = item.optJSONObject("data") ?: continue
            if (contentsClassName != data.optString("contentsClass") || !data.has("encrypted")) continue
            val key = contentsKey ?: throw IOException("Encrypted $contentsClassName but no session key")
            item.put("data", JSONObject(decrypt(key, data.getString("encrypted"))))
        }
        return json.toString()
    }

    /**
     * Writes [data] as the object of [request], in the version chosen for this server, for
     * [identity] (the subscriber when null). Answers the errors the server reported, empty when
     * the write was accepted.
     */
    @Throws(IOException::class)
    suspend fun updateServiceIndication(
        request: ServiceIndicationRequest,
        data: Any,
        identity: SIObjectIdentity?,
        cookie: String
    ): List<SIError> {
        val requestVersion = request.versionFor(serverVersion)
        require(requestVersion.objectClass.isInstance(data)) {
            "${data.javaClass.name} is not ${requestVersion.objectClass.name}"
        }
        val type = TypeFactory.parameterized(SIResponseAllSIObjects::class.java, requestVersion.objectClass)
        val adapter = jsonParser.adapterFor<SIResponseAllSIObjects>(type)
        val body = adapter.toJson(SIResponseAllSIObjects(listOf(SIObject(identity, data)), null))
        logger.log("updateServiceIndication ${request.objectName} version=${requestVersion.version}", 4)
        val url = request.path + '?' + request.parameters(identity).joinToString(separator = "&")
        val response = api.updateServiceIndication(serverUrl(), cookie, requestVersion.version.value, url, body)
        return adapter.parse(response).errors.orEmpty()
    }

    /**
     * Reads [objectManager]'s object from [dataFile] (of [fixedIdentity], the subscriber's own when
     * null) in the session of the last login: Success with its data, or Failure with why.
     */
    suspend fun getObject(
        objectManager: ObjectManager,
        fixedIdentity: SIObjectIdentity?,
        dataFile: String,
        retryOnFailure: Boolean
    ): CallResult = objectCall(retryOnFailure) { cookie ->
        val request = objectManager.request(dataFile)
        val response = getServiceIndicationContinuation(request.parameters(fixedIdentity), request, this, true, cookie)
        if (response.hasErrors()) CallResult.Failure(CallerIdSetting.SERVER_ERROR) else CallResult.Success(response.first())
    }

    /** Writes [updatedClientObject] as [objectManager]'s object, as [getObject] reads it. */
    suspend fun updateObject(
        objectManager: ObjectManager,
        updatedClientObject: Any,
        fixedIdentity: SIObjectIdentity?,
        dataFile: String,
        retryOnFailure: Boolean
    ): CallResult = objectCall(retryOnFailure) { cookie ->
        val errors = updateServiceIndication(objectManager.request(dataFile), updatedClientObject, fixedIdentity, cookie)
        if (errors.isEmpty()) CallResult.Success(updatedClientObject) else CallResult.Failure(CallerIdSetting.SERVER_ERROR)
    }

    /** Runs [call] with the session's cookie; a network failure is tried once more when [retryOnFailure]. */
    private suspend fun objectCall(retryOnFailure: Boolean, call: suspend (String) -> CallResult): CallResult {
        val cookie = cookie ?: return CallResult.Failure(CallerIdSetting.NOT_LOGGED_IN)
        return try {
            call(cookie)
        } catch (e: ServerResponseException) {
            CallResult.Failure(CallerIdSetting.SERVER_ERROR)
        } catch (e: JsonFormatException) {
            CallResult.Failure(CallerIdSetting.UNKNOWN)
        } catch (e: IOException) {
            logger.log("Object call failed: ${e.message}", 5)
            if (retryOnFailure) objectCall(false, call) else CallResult.Failure(CallerIdSetting.NETWORK_ERROR)
        }
    }

    /**
     * Sends a password change whose JSON is [body]. Answers null when the server accepted it, or
     * the server's error object (field, type and subtype) when it refused the new value.
     */
    @Throws(IOException::class)
    suspend fun changePassword(cookie: String, body: String, version: String): JSONObject? {
        return try {
            api.changePassword(serverUrl(), cookie, version, body)
            null
        } catch (e: ServerResponseException) {
            if (e.code != 400) throw e
            try {
                JSONObject(e.body ?: "")
            } catch (je: JSONException) {
                throw IOException("Password change refused with an unreadable reply", je)
            }
        }
    }

    /** The subscriber's network address book, read with the session's [cookie]. */
    @Throws(IOException::class)
    suspend fun fetchContacts(cookie: String): List<ServerContact> {
        val body = api.fetchContacts(serverUrl(), cookie)
        try {
            val list = JSONObject(body).optJSONArray("contacts") ?: return emptyList()
            return (0 until list.length()).map { ServerContact.fromJson(list.getJSONObject(it)) }
        } catch (e: JSONException) {
            throw IOException("Contacts reply did not parse: ${e.message}", e)
        }
    }

    /** Adds or replaces [contact] in the network address book; answers it with its uid. */
    @Throws(IOException::class)
    suspend fun saveContact(cookie: String, contact: ServerContact): ServerContact {
        logger.log("saveContact ${contact.uid ?: "(new)"}", 4)
        val body = api.saveContact(serverUrl(), cookie, contact.toJson().toString())
        try {
            return ServerContact.fromJson(JSONObject(body))
        } catch (e: JSONException) {
            throw IOException("Saved contact reply did not parse: ${e.message}", e)
        }
    }

    @Throws(IOException::class)
    suspend fun deleteContact(cookie: String, uid: String) {
        logger.log("deleteContact $uid", 4)
        api.deleteContact(serverUrl(), cookie, uid)
    }

    /** A message of the mailbox as the server lists it. */
    class MailboxMessage(
        val id: String,
        val type: String,
        val from: String,
        val name: String?,
        val date: Long,
        val duration: Int,
        val pages: Int,
        val read: Boolean,
        val urgent: Boolean,
        val folder: String
    )

    /** The mailbox's messages of both folders, and how full it is. */
    class MailboxContents(val messages: List<MailboxMessage>, val used: Int, val capacity: Int)

    /** Reads the messages of the inbox and of the deleted folder. */
    @Throws(IOException::class)
    suspend fun fetchMailbox(cookie: String): MailboxContents {
        val messages = ArrayList<MailboxMessage>()
        var used = 0
        var capacity = 0
        for (folder in arrayOf(FOLDER_INBOX, FOLDER_DELETED)) {
            try {
                val reply = JSONObject(api.fetchMessages(serverUrl(), cookie, folder))
                val list = reply.getJSONArray("messages")
                for (i in 0 until list.length()) {
                    val item = list.getJSONObject(i)
                    messages.add(MailboxMessage(
                        item.getString("id"),
                        item.getString("type"),
                        item.getString("from"),
                        item.optString("name").takeIf { it.isNotEmpty() },
                        item.getLong("date"),
                        item.optInt("duration"),
                        item.optInt("pages"),
                        item.optBoolean("read"),
                        item.optBoolean("urgent"),
                        item.optString("folder", folder)))
                }
                reply.optJSONObject("quota")?.let {
                    used = it.optInt("used")
                    capacity = it.optInt("capacity")
                }
            } catch (e: JSONException) {
                throw IOException("Message list did not parse: ${e.message}", e)
            }
        }
        return MailboxContents(messages, used, capacity)
    }

    /** Marks a message read or unread on the server. */
    @Throws(IOException::class)
    suspend fun setMessageRead(cookie: String, messageId: String, read: Boolean) {
        api.updateMessage(serverUrl(), cookie, messageId, JSONObject().put("read", read).toString())
    }

    /** Moves a message to [folder] (inbox or deleted) on the server. */
    @Throws(IOException::class)
    suspend fun moveMessage(cookie: String, messageId: String, folder: String) {
        api.updateMessage(serverUrl(), cookie, messageId, JSONObject().put("folder", folder).toString())
    }

    /** Removes a message from the server's deleted folder for good. */
    @Throws(IOException::class)
    suspend fun purgeMessage(cookie: String, messageId: String) {
        api.purgeMessage(serverUrl(), cookie, messageId)
    }

    /**
     * Forwards a voicemail to [recipients] (numbers), marked private and/or urgent, with a spoken
     * [coverNote] played before it when there is one. Returns the recipients it could not reach.
     */
    @Throws(IOException::class)
    suspend fun forwardMessage(cookie: String, messageId: String, recipients: List<String>, isPrivate: Boolean,
                               isUrgent: Boolean, coverNote: ByteArray?): List<String> {
        logger.log("forwardMessage $messageId to ${recipients.size} recipients", 4)
        val request = JSONObject()
            .put("to", org.json.JSONArray(recipients))
            .put("private", isPrivate)
            .put("urgent", isUrgent)
        if (coverNote != null && coverNote.isNotEmpty()) request.put("coverNote", Base64.getEncoder().encodeToString(coverNote))
        try {
            val reply = JSONObject(api.forwardMessage(serverUrl(), cookie, messageId, request.toString()))
            val undelivered = reply.optJSONArray("undelivered") ?: return emptyList()
            return (0 until undelivered.length()).map { undelivered.getString(it) }
        } catch (e: JSONException) {
            throw IOException("Forward reply did not parse: ${e.message}", e)
        }
    }
    /** The call manager's settings on the server. */
    @Throws(IOException::class)
    suspend fun fetchCallManager(cookie: String): JSONObject = JSONObject(api.fetchCallManager(serverUrl(), cookie))

    /** Sends the changed call manager fields; returns the settings the server now holds. */
    @Throws(IOException::class)
    suspend fun updateCallManager(cookie: String, change: JSONObject): JSONObject =
        JSONObject(api.updateCallManager(serverUrl(), cookie, change.toString()))

    /** The message's audio (voicemail) or image (fax). */
    @Throws(IOException::class)
    suspend fun fetchMessageBody(cookie: String, messageId: String): ByteArray =
        api.fetchMessageBody(serverUrl(), cookie, messageId)

    companion object {
        const val FOLDER_INBOX = "inbox"
        const val FOLDER_DELETED = "deleted"

        const val ACCESS_URL_KEY = "com.cysadex.cp.SonicNet_724.AccessUrl.default"

        @JvmField
        val logger = Logger2(CommPortalService::class.java)

        /**
         * The objects whose contents the server sends encrypted: the simple name of the object's
         * class (the superclass of each version) to the contents class the server marks them with.
         */
        @JvmField
        val contentsClassMap: Map<String, String> = mapOf(
            "SIResponseAdditionalIdentityList" to "AdditionalIdentities"
        )

        private const val GCM_IV_BYTES = 12

        private fun decrypt(key: ByteArray, encrypted: String): String {
            try {
                val bytes = Base64.getDecoder().decode(encrypted)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key, "AES"),
                    GCMParameterSpec(128, bytes, 0, GCM_IV_BYTES)
                )
                return String(cipher.doFinal(bytes, GCM_IV_BYTES, bytes.size - GCM_IV_BYTES), Charsets.UTF_8)
            } catch (e: java.security.GeneralSecurityException) {
                throw IOException("Encrypted contents did not decrypt", e)
            } catch (e: IllegalArgumentException) {
                throw IOException("Encrypted contents are not base64", e)
            }
        }
    }

    /** The subscriber's number, as the last login's session names it. */
    @Volatile
    var subscriberNumber: String? = null

    /** The subscriber's call groups with their members ({"groups": [...]}). */
    @Throws(IOException::class)
    suspend fun fetchCallGroups(cookie: String): JSONObject = JSONObject(api.fetchCallGroups(serverUrl(), cookie))

    /** Logs the subscriber in to or out of the call group; returns the group as the server now holds it. */
    @Throws(IOException::class)
    suspend fun updateCallGroup(cookie: String, group: String, loggedIn: Boolean): JSONObject =
        JSONObject(api.updateCallGroup(serverUrl(), cookie, JSONObject().put("group", group).put("loggedIn", loggedIn).toString()))

    /** A click-to-dial call as the server holds it: its id and its status, a CTD status code (2 calling the user's phone, 5 calling the target, 8 connected, 9 ended …). */
    class CtdCall(val callId: String, val status: Int)

    /** Asks the server to ring the user's phone [source], then [target], and join them. */
    @Throws(IOException::class, JSONException::class)
    suspend fun startCtdCall(cookie: String, source: String?, target: String?): CtdCall {
        logger.log("startCtdCall to ${PhoneNumberFormatter.instance.formatForLog(target ?: "")}", 4)
        return ctdCall(api.startCtdCall(serverUrl(), cookie, JSONObject().put("source", source).put("target", target).toString()))
    }

    @Throws(IOException::class, JSONException::class)
    suspend fun ctdCallStatus(cookie: String, callId: String): CtdCall = ctdCall(api.fetchCtdCall(serverUrl(), cookie, callId))

    /** Ends the click-to-dial call [callId] placed in the session [sessionId]. */
    @Throws(IOException::class, JSONException::class)
    suspend fun endCtdCall(callId: String, sessionId: String): CtdCall {
        logger.log("endCtdCall $callId", 4)
        return ctdCall(api.endCtdCall(serverUrl(), sessionId, callId))
    }

    private fun ctdCall(body: String): CtdCall = JSONObject(body).let { CtdCall(it.getString("callId"), it.getInt("status")) }

    /** The subscriber's calls in progress on all their devices, as the server sees them ({"calls": [...]}). */
    @Throws(IOException::class)
    suspend fun fetchCalls(cookie: String): JSONObject = JSONObject(api.fetchCalls(serverUrl(), cookie))
}
