package max

import android.app.Activity

/**
 * The choices made on the login details screen that the login steps after it read: whether the
 * details come from a scanned QR code.
 */
class LoginViewModel(private val activity: Activity) {

    fun setUseQrCode(useQrCode: Boolean) {
        LOG.log("Login details from QR code: $useQrCode", 4)
        AppPrefs.putBoolean(USE_QR_CODE_KEY, useQrCode)
    }

    fun isUsingQrCode(): Boolean = AppPrefs.getBoolean(USE_QR_CODE_KEY, false)

    companion object {
        const val USE_QR_CODE_KEY = "com.cysadex.cp.SonicNet_724.UseQrCode"

        private val LOG = Logger2(LoginViewModel::class.java)
    }
}
