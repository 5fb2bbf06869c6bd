package max;

/**
 * A screen fragment with its own back button (case 16 of ClickDispatcher): pressing it pops the
 * activity's fragment back stack, or only logs when the stack is empty.
 */
public abstract class BackNavigationFragment extends BaseScreenFragment {
    public static final Logger2 LOG = new Logger2(BackNavigationFragment.class);
}
