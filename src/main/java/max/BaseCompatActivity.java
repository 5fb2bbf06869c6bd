package max;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Reflection;

/**
 * A FragmentActivity that gets appcompat's toolbar action bar through its own delegate
 * (TaskManager) instead of extending AppCompatActivity. Subclasses send their content and
 * lifecycle calls to getDelegate().
 */
public abstract class BaseCompatActivity extends FragmentActivity implements AppCompatCallback, KoinComponent {
    private TaskManager delegate;

    /** Made on first use, so it exists before super.onCreate when a subclass needs it there. */
    public TaskManager getDelegate() {
        if (delegate == null) {
            delegate = new TaskManager(this, this);
        }
        return delegate;
    }

    public ToolbarHelper getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /** The analytics the screen's own events go to. */
    public Analytics2 getAnalyticsContext() {
        return (Analytics2) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
    }

    /** The page tracker: page views, and the event tracker for user actions. */
    public ClientConfig getAnalyticsTracker() {
        return (ClientConfig) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null);
    }
}
