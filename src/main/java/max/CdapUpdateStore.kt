package max

/**
 * When the CDAP branding was last brought up to date (LastCDAPUpdateTime in the device store,
 * written once new branding is applied).
 */
class CdapUpdateStore {

    fun getLastUpdateTime(): Long = AppPrefs.getLong(LAST_UPDATE_TIME_KEY, 0L)

    companion object {
        const val LAST_UPDATE_TIME_KEY = "com.cysadex.cp.SonicNet_724.LastCDAPUpdateTime"
    }
}
