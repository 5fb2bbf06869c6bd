package max;

public final class MailboxNotificationProvider extends bn2 implements pm1 {
    public static final MailboxNotificationProvider INSTANCE = new MailboxNotificationProvider();

    public MailboxNotificationProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // No inputs are read; every call returns a new MailboxNotification instance.
        return new MailboxNotification();
    }
}
