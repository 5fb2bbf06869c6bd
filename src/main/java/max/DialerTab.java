package max;

import com.cysadex.cp.SonicNet_724.R;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

/**
 * The main screen's tabs, which a notification's intent can ask to open. Which tabs the account
 * has comes from its class of service (see isEnabled).
 */
public enum DialerTab {
    PHONE,
    DIALER,
    KEYPAD,
    CALL_LOG,
    CALL_HISTORY,
    RECENTS,
    VOICEMAIL,
    FAX,
    CONTACTS,
    CHAT,
    CHATS,
    MESSAGES,
    IM,
    MEETINGS,
    SETTINGS,
    BCM,
    ECM,
    BUSINESS_ICM,
    MOBILE_ICM;

    /** Whether the user's class of service allows this tab; all are until it says otherwise. */
    public volatile boolean allowed = true;

    public static final Logger2 LOG = new Logger2(DialerTab.class);

    /** The tab's title. */
    public int titleResId() {
        switch (this) {
            case CONTACTS:
                return R.string.tab_title_contacts;
            case PHONE:
            case DIALER:
            case KEYPAD:
                return R.string.tab_title_phone;
            case CALL_LOG:
            case CALL_HISTORY:
            case RECENTS:
                return R.string.tab_title_call_log;
            case VOICEMAIL:
                return R.string.voicemail_tab_title;
            case FAX:
                return R.string.faxes_tab_title;
            case CHAT:
            case CHATS:
            case MESSAGES:
            case IM:
                return R.string.tab_title_chat;
            case MEETINGS:
                return R.string.tab_title_meetings;
            default:
                return R.string.tab_title_settings;
        }
    }

    public int getTitleRes() {
        return titleResId();
    }

    /** The tab's icon in the bottom navigation. */
    public int getIconResId() {
        switch (this) {
            case CONTACTS:
                return R.drawable.tab_icon_contacts;
            case VOICEMAIL:
            case FAX:
                return R.drawable.tab_icon_voicemail;
            case CHAT:
            case CHATS:
            case MESSAGES:
            case IM:
                return R.drawable.tab_icon_chat;
            case MEETINGS:
                return R.drawable.tab_icon_meetings;
            default:
                return R.drawable.tab_icon_phone;
        }
    }

    /** The screen this tab stands for in analytics, null for a tab that is not a screen of its own. */
    public CallerType callerType() {
        switch (this) {
            case CONTACTS:
                return CallerType.CONTACTS;
            case PHONE:
            case CALL_LOG:
            case CALL_HISTORY:
                return CallerType.CALL_HISTORY;
            case DIALER:
            case KEYPAD:
                return CallerType.APP_DIALER;
            case VOICEMAIL:
            case FAX:
                return CallerType.VOICEMAIL_LIST;
            case CHAT:
            case CHATS:
            case IM:
                return CallerType.CHAT_CONVERSATION_LIST;
            default:
                return null;
        }
    }

    public CallerType getScreenType() {
        return callerType();
    }

    /**
     * The tab is allowed and the account's class of service gives its feature. Before a class of
     * service is stored, the account has the calling tabs (contacts, phone, dialer, call log) and
     * settings.
     */
    public boolean isEnabled() {
        if (!allowed) {
            return false;
        }
        FeatureService features = (FeatureService) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
        RawCos cos = features.classOfService();
        boolean calling = cos == null || cos.isVoipAllowed || cos.isNativeVoiceAllowed;
        switch (this) {
            case SETTINGS:
                return true;
            case CONTACTS:
                return cos == null || cos.isContactsTabAllowed;
            case PHONE:
            case DIALER:
            case KEYPAD:
            case RECENTS:
                return calling;
            case CALL_LOG:
            case CALL_HISTORY:
                return calling || cos.useNetworkCallHistory;
            case VOICEMAIL:
                return cos != null && cos.isVoicemailAllowed;
            case FAX:
                return cos != null && cos.isFaxesAllowed;
            case CHAT:
            case CHATS:
            case MESSAGES:
            case IM:
                return cos != null && cos.isIMAllowed;
            case MEETINGS:
                return cos != null && cos.isMeetingAllowed;
            case BCM:
                return cos != null && cos.isBCMAllowed;
            case ECM:
                return cos != null && cos.isECMAllowed;
            case BUSINESS_ICM:
            case MOBILE_ICM:
                return cos != null && cos.isICMAllowed;
            default:
                return false;
        }
    }
}
