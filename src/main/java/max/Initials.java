package max;

/** The initials shown for a chat participant without an avatar. */
public final class Initials {
    public static final Companion Companion = new Companion();

    private Initials() {
    }

    public static final class Companion {
        /** Up to two initials of the name ("Ada King Lovelace" gives "AL"); empty for no name. */
        public final String fromName(String name) {
            return ContactAvatarHelper.getInitials(name);
        }
    }
}
