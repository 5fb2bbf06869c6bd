package max;

/**
 * The account's own values kept in the device store, by index: 0 its do-not-disturb status as last
 * read, 1 its call jump target. Logout removes them.
 */
public final class PrefKeys {

    private PrefKeys() {
    }

    public static String keyFor(int index) {
        return index == 0 ? CallScreenModel.DND_KEY : CallJumpTargetProvider.KEY;
    }
}
