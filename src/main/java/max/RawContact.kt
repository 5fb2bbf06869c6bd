package max

/**
 * One row of the RawContact table: a contact as one source holds it, either the CommPortal server
 * ([TYPE_SERVER], keyed by serverUid) or the phone's address book ([TYPE_NATIVE], keyed by the
 * provider's raw contact id). displayContactId names the DisplayContact it is shown under; a
 * native contact merged into a server contact's display contact is linked.
 */
data class RawContact(
    var uid: Long = 0,
    var serverUid: String? = null,
    var displayContactId: String? = null,
    var nativeContactRawId: Long? = null,
    var contactType: String = TYPE_SERVER,
    var dataHash: String? = null,
    var contactSourceAccount: String = "",
    var isLinked: Boolean = false,
    var lastUpdated: String = "",
    var givenName: String? = null,
    var familyName: String? = null,
    var chatAddress: String? = null,
    var preferredEmail: String? = null,
    var cellPhone: String? = null,
    var workPhone: String? = null,
    var homePhone: String? = null,
    var isDeleted: Boolean = false
) {
    val displayName: String
        get() = listOfNotNull(givenName, familyName).filter { it.isNotEmpty() }.joinToString(" ")
            .ifEmpty { phoneNumbers.firstOrNull() ?: preferredEmail ?: "" }

    val phoneNumbers: List<String>
        get() = listOfNotNull(workPhone, cellPhone, homePhone).filter { it.isNotEmpty() }

    /** A hash of the fields a sync carries, so an unchanged contact is not written again. */
    fun contentHash(): String =
        listOf(givenName, familyName, chatAddress, preferredEmail, cellPhone, workPhone, homePhone)
            .joinToString("\u0001") { it ?: "" }.hashCode().toString(16)

    companion object {
        const val TYPE_SERVER = "SERVER"
        const val TYPE_NATIVE = "NATIVE"
    }
}
