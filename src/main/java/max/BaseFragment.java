/*
 * Serves as an abstract activity base that sends content, menu, title and action-bar calls to
 * getDelegate() rather than to super, and passes configuration, post-create, post-resume and
 * destroy events to the same delegate. Each lifecycle callback is recorded by a LifecycleLogger
 * that onCreate builds, so onCreate must run before any other callback reaches the logger. Two
 * Koin-backed lazies supply a foreground tracker and a pinning view model. Coming back to the
 * foreground triggers a pinning check, and pinning failures are observed for as long as this
 * activity lives.
 */
package max;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.cysadex.common.ForegroundTracker;

import java.util.LinkedHashMap;
import kotlin.Lazy;

import kotlin.Lazy;

public abstract class BaseFragment extends BaseCompatActivity {
    public static final Logger2 logger = new Logger2(BaseFragment.class);
    /**
     * Cleared in onPinningFailureOk once the user acknowledges the failure dialog.
     */
    public boolean pinningDialogShown;
    /**
     * Set in onCreate. Every later lifecycle override checks it and throws if it is still null, so
     * those callbacks depend on onCreate having run.
     */
    public LifecycleLogger lifecycleLogger;
    /**
     * Built on first getValue() by a Koin lookup in ForegroundTrackerLazy, and then reused.
     */
    public final Lazy foregroundTrackerLazy =
            LazyFactory.lazy(1, new ForegroundTrackerLazy(this));
    public final Lazy pinningViewModelLazy =
            LazyFactory.lazy(1, new PinningViewModelLazy(this));
    /**
     * Added to the tracker in onCreate and removed in onDestroy. Each return to the foreground
     * asks the pinning view model to check again; going to the background does nothing.
     */
    public final ForegroundTracker.ForegroundListener foregroundListener = new ForegroundTracker.ForegroundListener() {
        @Override
        public final void onForeground() {
            BaseFragment.pinningViewModelOf(BaseFragment.this).checkPinning();
        }

        @Override
        public final void onBackground() {
        }
    };
    /**
     * Holds the last menu seen by onMenuOpened, so that onPause can close it.
     */
    public Menu optionsMenu;

    /**
     * Static so a dialog callback can pass in the activity. It logs the click, tells the view
     * model the failure was acknowledged, and clears the shown flag.
     */
    public static void onPinningFailureOk(BaseFragment fragment) {
        logger.logUserAction("Clicked 'OK' on the pinning failure dialog");
        fragment.getPinningViewModel().acknowledgeFailure();
        fragment.pinningDialogShown = false;
    }

    public BaseFragment() {
        new LinkedHashMap();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.getDelegate().onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate's view factory and onCreate run before super.onCreate, following
        // AppCompat's order, so the factory is in place before any inflation.
        this.getDelegate().installViewFactory();
        this.getDelegate().onCreate();
        super.onCreate(savedInstanceState);
        this.lifecycleLogger = new LifecycleLogger(this, savedInstanceState);
        ((ForegroundTracker)this.foregroundTrackerLazy.getValue()).addListener(this.foregroundListener);
        // Observes pinning failures with this activity as lifecycle owner, so delivery stops once
        // it is destroyed; observed once, as each resume would add another observer.
        this.getPinningViewModel().pinningFailure.observe(this, new LiveDataObserver(this, 0));
    }

    @Override
    public void onDestroy() {
        LifecycleLogger lifecycleLogger = this.lifecycleLogger;
        // If onCreate never set the logger, this branch ends in an exception whichever way
        // KotlinChecks behaves.
        if(lifecycleLogger == null) {
            KotlinChecks.throwUninitializedProperty("lifecycleLogger");
            throw null;
        }

        lifecycleLogger.logDestroy();
        ((ForegroundTracker)this.foregroundTrackerLazy.getValue()).removeListener(this.foregroundListener);
        super.onDestroy();
        this.getDelegate().onDestroy();
    }

    @Override
    public final boolean onMenuOpened(int feature, Menu menu) {
        this.optionsMenu = menu;
        return super.onMenuOpened(feature, menu);
    }

    @Override
    public void onPause() {
        LifecycleLogger lifecycleLogger = this.lifecycleLogger;
        if(lifecycleLogger == null) {
            KotlinChecks.throwUninitializedProperty("lifecycleLogger");
            throw null;
        }

        lifecycleLogger.logPause();
        // Closes any menu that is still open, so it does not stay on screen while the activity is
        // paused.
        Menu menu = this.optionsMenu;
        if(menu != null) {
            menu.close();
        }

        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((TaskManager)this.getDelegate()).onPostCreate();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        this.getDelegate().onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleLogger lifecycleLogger = this.lifecycleLogger;
        if(lifecycleLogger == null) {
            KotlinChecks.throwUninitializedProperty("lifecycleLogger");
            throw null;
        }

        lifecycleLogger.logResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleLogger lifecycleLogger = this.lifecycleLogger;
        if(lifecycleLogger == null) {
            KotlinChecks.throwUninitializedProperty("lifecycleLogger");
            throw null;
        }

        lifecycleLogger.logSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleLogger lifecycleLogger = this.lifecycleLogger;
        if(lifecycleLogger == null) {
            KotlinChecks.throwUninitializedProperty("lifecycleLogger");
            throw null;
        }

        lifecycleLogger.logStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger lifecycleLogger = this.lifecycleLogger;
        if(lifecycleLogger == null) {
            KotlinChecks.throwUninitializedProperty("lifecycleLogger");
            throw null;
        }

        lifecycleLogger.logStop();
        super.onStop();
    }

    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The title also goes to the delegate so its action bar shows the new title.
        this.getDelegate().setTitle(title);
    }

    @Override
    public final void setContentView(int layoutResId) {
        // These setContentView overloads skip super and go through the delegate, which puts the
        // view inside its own decor.
        this.getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().setContentView(view, params);
    }

    /**
     * Static bridge that lets the anonymous foreground listener reach the private getter.
     */
    public static final PinningViewModel pinningViewModelOf(BaseFragment fragment) {
        return fragment.getPinningViewModel();
    }

    private final PinningViewModel getPinningViewModel() {
        // The first call resolves the view model through PinningViewModelLazy; after that, every
        // call returns the same instance.
        return (PinningViewModel)this.pinningViewModelLazy.getValue();
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().addContentView(view, params);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return this.getDelegate().getMenuInflater();
    }

    @Override
    public final void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final ToolbarHelper getSupportActionBar() {
        return this.getDelegate().getSupportActionBar();
    }

    @Override
    public final void setSupportActionBar(Toolbar toolbar) {
        this.getDelegate().setSupportActionBar(toolbar);
    }
}
