/*
 * Converts a contact to and from a JSONObject keyed by property name. toJson writes only the
 * properties that are not null. fromJson turns a missing key, a JSON null or an empty string into
 * null, so an empty value comes back as null after a round trip.
 */
package com.cysadex.network

import org.json.JSONObject

/** A contact of the subscriber's network address book, as CommPortal sends and takes it. */
data class ServerContact(
    val uid: String?,
    val givenName: String?,
    val familyName: String?,
    val workPhone: String?,
    val cellPhone: String?,
    val homePhone: String?,
    val email: String?,
    val chatAddress: String?
) {
    fun toJson(): JSONObject = JSONObject().apply {
        // zip pairs names and values by position, so FIELDS and this list must keep the same
        // order; for example, "email" pairs with email.
        FIELDS.zip(listOf(uid, givenName, familyName, workPhone, cellPhone, homePhone, email, chatAddress))
            .forEach { (name, value) -> if (value != null) put(name, value) }
    }

    companion object {
        private val FIELDS = listOf("uid", "givenName", "familyName", "workPhone", "cellPhone", "homePhone", "email", "chatAddress")

        fun fromJson(json: JSONObject): ServerContact {
            // isNull is true for a missing key as well as for JSON null.
            fun field(name: String): String? = if (json.isNull(name)) null else json.optString(name).ifEmpty { null }
            return ServerContact(
                field("uid"), field("givenName"), field("familyName"), field("workPhone"),
                field("cellPhone"), field("homePhone"), field("email"), field("chatAddress")
            )
        }
    }
}
