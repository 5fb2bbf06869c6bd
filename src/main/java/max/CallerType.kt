package max

import java.util.Locale

/**
 * The app's screens and dialogs, and the places an action (such as a call) was started from, as
 * named in analytics. label is the readable name sent with events: the area, " - ", then the rest,
 * e.g. VOICEMAIL_LIST is "Voicemail - List" and SETTINGS_CALLING_OPTIONS is
 * "Settings - Calling options".
 */
enum class CallerType {
    ABOUT,
    APP_DIALER,
    APP_RATING,
    CALL_ADD_OR_TRANSFER_CONTACTS,
    CALL_CTD_STATUS,
    CALL_GROUP_MEMBERS,
    CALL_HISTORY,
    CALL_INCOMING,
    CALL_KEYPAD,
    CALL_QUALITY,
    CALL_RATING,
    CALL_WAITING,
    CHAT_ADD_PARTICIPANTS,
    CHAT_CONTACTS_LIST,
    CHAT_CONVERSATION,
    CHAT_CONVERSATION_LIST,
    CHAT_VIEW_PARTICIPANTS,
    CHOOSE_LOGIN_TYPE,
    CONFIGURE_BUSINESS_SIM,
    CONTACTS,
    CONTACT_VIEW_DETAILS,
    DIALOG_CANCELLABLE,
    EDUCATION_BUSINESS_SIM_CARD,
    EDUCATION_LEARN_MORE_CALLBACK,
    EDUCATION_LEARN_MORE_CELLULAR,
    EDUCATION_NEW_FEATURES,
    EDUCATION_SHARING_PERSONAL_DATA,
    EULA,
    EULA_SERVICE_PROVIDER,
    FAX_DETAILS,
    FORGOT_PASSWORD,
    KEYPAD_DIALER,
    LANDING,
    LOGIN,
    LOGIN_OTP,
    MEETING_ADD_PARTICIPANTS,
    MEETING_DIAL_OUT,
    MEETING_INCOMING,
    MEETING_INVITE_IM_CONTACTS,
    MEETING_INVITE_OTHERS,
    MEETING_JOIN,
    MEETING_WAITING_PARTICIPANTS,
    MOBILE_NUMBER_ENTRY,
    NATIVE_DIALER,
    NOT_SPECIFIED,
    PRIVACY,
    QR_SCANNER,
    SERVICE_PROVIDER_SELECTION,
    SETTINGS_BCM,
    SETTINGS_CALLBACK_NUMBERS,
    SETTINGS_CALLING_ADVANCED_OPTIONS,
    SETTINGS_CALLING_OPTIONS,
    SETTINGS_CHANGE_PASSWORD,
    SETTINGS_CONTACTS_DISPLAY,
    SETTINGS_ECM,
    SETTINGS_EDIT_FORWARDING_NUMBER,
    SETTINGS_EDIT_SECURITY_EMAIL_ADDRESS,
    SETTINGS_FORWARDING_NUMBER_SELECT,
    SETTINGS_MOBILE_ICM,
    SETTINGS_BUSINESS_ICM,
    SETTINGS_PRIORITY_CALLER_LIST,
    SETTINGS_RING_PHONES,
    SET_NEW_PASSWORD,
    TERMS_AND_PRIVACY,
    VOICEMAIL_DELETED_ITEMS,
    VOICEMAIL_FORWARD_CONTACT,
    VOICEMAIL_LIST;

    @JvmField
    val label: String = makeLabel(name)

    companion object {
        /** The ways a call can be placed now, as the make-call chooser offers them. */
        @JvmStatic
        fun availableTypes(): List<CallerType> = DIAL_TYPES.filter { it.isAvailable() }
    }
}

private fun makeLabel(name: String): String {
    if (name == "NOT_SPECIFIED") {
        return "Not specified"
    }
    val words = name.lowercase(Locale.ROOT).split('_')
    val area = words[0].replaceFirstChar { it.titlecase(Locale.ROOT) }
    if (words.size == 1) {
        return area
    }
    val rest = words.drop(1).joinToString(" ").replaceFirstChar { it.titlecase(Locale.ROOT) }
    return "$area - $rest"
}
