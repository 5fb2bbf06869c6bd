package max;

/** Tells group chat addresses (a chat room's address) from one-to-one addresses. */
public final class GroupChats {
    public static final Companion Companion = new Companion();

    private GroupChats() {
    }

    public static final class Companion {
        public final boolean isGroupAddress(String address) {
            return RecipientNameFormatter.isGroupChatAddress(address);
        }
    }
}
