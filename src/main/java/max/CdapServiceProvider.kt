package max

/** A service provider in the CDAP list, offered on the provider selection screen unless hidden; sent in the CdapList extra. */
data class CdapServiceProvider(
    val id: String,
    val name: String,
    val region: String,
    val isHidden: Boolean
) : java.io.Serializable {
    override fun toString(): String = name

    companion object {
        /**
         * The names of the providers offered (hidden ones left out) that contain [text], ignoring
         * case, in name order; every offered provider for empty text.
         */
        @JvmStatic
        fun filterList(text: String, providers: Map<String, CdapServiceProvider>): List<String> =
            providers.values.filter { !it.isHidden && it.name.contains(text, ignoreCase = true) }
                .map { it.name }
                .sortedWith(String.CASE_INSENSITIVE_ORDER)
    }
}
