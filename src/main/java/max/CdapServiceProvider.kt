package max

/** A service provider in the CDAP list, offered on the provider selection screen unless hidden; sent in the CdapList extra. */
data class CdapServiceProvider(
    val id: String,
    val name: String,
    val region: String,
    val isHidden: Boolean
) : java.io.Serializable
