/*
 * Each kind is a nested subclass with a private constructor and a single static INSTANCE, so kinds
 * compare by identity. The name each one passes up is what toString returns.
 */
package max;

/** The kinds of row on the in-call overlay's bar, one instance each. */
public abstract class RowKind {

    /**
     * Set once by the subclass constructor; for each of the eight kinds it equals the simple class
     * name.
     */
    public final String name;

    /**
     * Package-private, so only classes in this package can define a kind.
     */
    RowKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // For example, SwitchDevice.INSTANCE prints as SwitchDevice.
        return name;
    }

    public static final class Favorites extends RowKind {
        public static final Favorites INSTANCE = new Favorites();
        private Favorites() { super("Favorites"); }
    }

    public static final class Meeting extends RowKind {
        public static final Meeting INSTANCE = new Meeting();
        private Meeting() { super("Meeting"); }
    }

    public static final class Transfer extends RowKind {
        public static final Transfer INSTANCE = new Transfer();
        private Transfer() { super("Transfer"); }
    }

    public static final class SwitchDevice extends RowKind {
        public static final SwitchDevice INSTANCE = new SwitchDevice();
        private SwitchDevice() { super("SwitchDevice"); }
    }

    public static final class Crm extends RowKind {
        public static final Crm INSTANCE = new Crm();
        private Crm() { super("Crm"); }
    }

    public static final class Chat extends RowKind {
        public static final Chat INSTANCE = new Chat();
        private Chat() { super("Chat"); }
    }

    public static final class OpenApp extends RowKind {
        public static final OpenApp INSTANCE = new OpenApp();
        private OpenApp() { super("OpenApp"); }
    }

    /**
     * A new kind follows the same pattern: a private constructor, its own name and one INSTANCE.
     */
    public static final class Contacts extends RowKind {
        public static final Contacts INSTANCE = new Contacts();
        private Contacts() { super("Contacts"); }
    }
}
