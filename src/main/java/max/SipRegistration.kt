package max

import com.cysadex.pjsip.PJSUA

/** Whether the app should register with the SIP server: logged in, SIP provisioned, not yet registered. */
class SipRegistration(private val featureService: FeatureService) {
    fun isRegistrationNeeded(): Boolean =
        featureService.canBeLoggedIn() && featureService.isPpsEnabled() && PJSUA.getInstance()?.isRegistered() != true
}
