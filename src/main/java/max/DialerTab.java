package max;

/** The main screen's tabs, which a notification's intent can ask to open. */
public enum DialerTab {
    PHONE,
    DIALER,
    KEYPAD,
    CALL_LOG,
    CALL_HISTORY,
    RECENTS,
    LOG,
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
}
