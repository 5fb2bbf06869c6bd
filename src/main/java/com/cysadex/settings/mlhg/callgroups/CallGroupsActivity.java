package com.cysadex.settings.mlhg.callgroups;

import android.os.Bundle;

import max.BaseActivity;
import max.Toaster;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The call groups (hunt groups) the user belongs to, from the settings screen. Failures of the
 * requests made for them are told to the user through the toaster.
 */
public class CallGroupsActivity extends BaseActivity {

    public final Lazy<Toaster> toasterLazy = LazyKt.lazy(() -> new Toaster(getApplicationContext()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(com.cysadex.cp.SonicNet_724.R.string.call_groups_title);
    }
}
