package max;

/** The notification channel a notification is posted on (see NotificationChannels). */
public enum ChannelKind {
    GENERAL(NotificationChannels.ERROR),
    VOICEMAIL(NotificationChannels.MESSAGES);

    public final String channelId;

    ChannelKind(String channelId) {
        this.channelId = channelId;
    }
}
