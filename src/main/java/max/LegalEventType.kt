package max

import com.cysadex.cp.SonicNet_724.R

/**
 * Why the user was logged out, posted through the EventNotifier and shown on the login screen
 * (title mResId; message mMessageId, with the service provider's name).
 */
enum class LegalEventType(@JvmField val mResId: Int, @JvmField val mMessageId: Int) {
    LEGAL_DOCUMENT_UPDATED(R.string.logout_reason_legal_document_updated_title,
        R.string.logout_reason_legal_document_updated_message),
    ADDITIONAL_IDENTITY_UPDATED(R.string.logout_reason_additional_identity_updated_title,
        R.string.logout_reason_additional_identity_updated_message)
}
