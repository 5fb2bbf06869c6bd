package max;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

/**
 * The appcompat delegate of a BaseCompatActivity: gives an activity that is not an
 * AppCompatActivity appcompat's views, toolbar action bar and menu inflater. The activity sends
 * each of its lifecycle and content calls here.
 */
public final class TaskManager {
    public final AppCompatDelegate delegate;

    public TaskManager(Activity activity, AppCompatCallback callback) {
        delegate = AppCompatDelegate.create(activity, callback);
    }

    public void installViewFactory() {
        delegate.installViewFactory();
    }

    public void onCreate() {
        delegate.onCreate(null);
    }

    public void onPostCreate() {
        delegate.onPostCreate(null);
    }

    public void onConfigurationChanged(Configuration configuration) {
        delegate.onConfigurationChanged(configuration);
    }

    public void onPostResume() {
        delegate.onPostResume();
    }

    public void onStop() {
        delegate.onStop();
    }

    public void onDestroy() {
        delegate.onDestroy();
    }

    public void setTitle(CharSequence title) {
        delegate.setTitle(title);
    }

    public void setContentView(int layoutResId) {
        delegate.setContentView(layoutResId);
    }

    public void setContentView(View view) {
        delegate.setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        delegate.setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        delegate.addContentView(view, params);
    }

    public MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }

    public void invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu();
    }

    /** The action bar, or null when the activity has none (no toolbar set and a NoActionBar theme). */
    public ToolbarHelper getSupportActionBar() {
        ActionBar actionBar = delegate.getSupportActionBar();
        return actionBar == null ? null : new ToolbarHelper(actionBar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        delegate.setSupportActionBar(toolbar);
    }
}
