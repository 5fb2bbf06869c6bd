// Stand-in for the meeting SDK's SimpleActivity, which the host provides: an activity that shows one fragment, named by class, with its arguments. The host registers it in its manifest; requests are recorded here too.
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class SimpleActivity extends FragmentActivity {
    public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";
    private static final List<String> shownFragments = new ArrayList<>();

    public static void show(Fragment from, String fragmentClass, Bundle args, int requestCode, int animType, boolean fullScreen, int windowType) {
        synchronized (shownFragments) {
            shownFragments.add(fragmentClass);
        }
        if (from == null || from.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(from.getActivity(), SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        try {
            from.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // No SimpleActivity registered by the host.
        }
    }

    public static List<String> getShownFragments() {
        synchronized (shownFragments) {
            return new ArrayList<>(shownFragments);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (fragmentClass == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
