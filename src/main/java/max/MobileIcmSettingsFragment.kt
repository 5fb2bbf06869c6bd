/*
 * Supplies the fixed screen name, analytics screen, feature flag, titles, adapter config and
 * profile set that IcmOptionsFragment uses for mobile call manager settings.
 */
package max

import com.cysadex.cp.SonicNet_724.R

/**
 * Displays the list of settings for Mobile ICM calls.
 */
class MobileIcmSettingsFragment : IcmOptionsFragment() {

    /**
     * The screen name is the enum constant's toString, so renaming that constant changes it.
     */
    override fun getScreenName() = DialerTab.MOBILE_ICM.toString()

    override fun getAnalyticsScreen(): CallerType = CallerType.SETTINGS_MOBILE_ICM

    override fun getFeatureFlag() = 34359738368L

    override fun getScreenConfig() = ScreenConfig(titleRes = R.string.mobile_number_call_manager_title,
                                                  introRes = R.string.call_manager_mobile_intro_banner_text)

    override fun getAdapterConfig() = AdapterConfig.MOBILE

    override fun getProfileSet() = ProfileSet.CALLMANAGER

}
