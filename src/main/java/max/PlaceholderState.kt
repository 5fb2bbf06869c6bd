package max

import com.cysadex.cp.SonicNet_724.R

/**
 * The warnings a screen can show in its banner, each with a title, a description and, for some,
 * the brand's own text (e.g. whom to contact).
 */
enum class PlaceholderState(val titleRes: Int, val valueRes: Int) {
    NO_NETWORK_CONNECTION(R.string.warning_no_network_title, R.string.warning_no_network_value),
    RHINO_NO_WIFI_CONNECTION(R.string.warning_no_wifi_title, R.string.warning_no_wifi_value),
    SSL_PINNING_FAILURE(R.string.warning_pinning_title, R.string.warning_pinning_value),
    NO_LOCATION(R.string.warning_no_location_title, R.string.warning_no_location_value);

    /** The brand's text for this warning, null when the brand gives none. */
    fun brandingValue(store: CdapStore): String? = null
}
