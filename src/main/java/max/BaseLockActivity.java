package max;

/**
 * The pinning-checked activity base (BaseFragment) under the name the login screens and the
 * click/dialog listeners use.
 */
public abstract class BaseLockActivity extends BaseFragment {

    /** OK on the SSL pinning failure dialog: acknowledges the failure. */
    public static void onPinningConfirmed(BaseLockActivity activity) {
        BaseFragment.onPinningFailureOk(activity);
    }
}
