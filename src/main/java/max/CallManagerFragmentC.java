package max;

import com.cysadex.cp.SonicNet_724.R;

/**
 * Displays the list of settings for calls to the business number (the Cm and CmAlt call manager
 * states), as MobileIcmSettingsFragment does for the mobile number.
 */
public final class CallManagerFragmentC extends IcmOptionsFragment {

    @Override
    public String getScreenName() {
        return DialerTab.BUSINESS_ICM.toString();
    }

    @Override
    public CallerType getAnalyticsScreen() {
        return CallerType.SETTINGS_BUSINESS_ICM;
    }

    /** No feature flag of its own: the class of service decides (CallManagerViewModel.refresh). */
    @Override
    public long getFeatureFlag() {
        return 0L;
    }

    @Override
    public ScreenConfig getScreenConfig() {
        return new ScreenConfig(R.string.business_number_call_manager_title, R.string.call_manager_business_intro_banner_text);
    }

    @Override
    public AdapterConfig getAdapterConfig() {
        return AdapterConfig.BUSINESS;
    }

    @Override
    public ProfileSet getProfileSet() {
        return ProfileSet.CALLMANAGER;
    }
}
