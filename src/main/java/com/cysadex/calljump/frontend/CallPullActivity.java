package com.cysadex.calljump.frontend;

import android.os.Bundle;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import max.Analytics2;
import max.BaseActivity;
import max.CallJumpTargetProvider;
import max.CallToJump;
import max.Logger2;
import max.MessageDisplayer;
import max.PpsDataHolder;

/**
 * The screen that pulls a call in progress on another of the user's devices to this one. It is
 * started from the main screen's pull-call bar with the call as the extra "CallStatus" (a
 * CallToJump); its jump button pulls the call (ClickHandler3 kind 3) and its close button
 * finishes (ViewClickDispatcher kind 3).
 */
public class CallPullActivity extends BaseActivity {
    public static final Logger2 LOG = new Logger2(CallPullActivity.class);

    public final Lazy<MessageDisplayer> messageDisplayerLazy = KoinJavaComponent.inject(MessageDisplayer.class);
    public final Lazy<PpsDataHolder> ppsDataHolderLazy = KoinJavaComponent.inject(PpsDataHolder.class);
    public final Lazy<CallJumpTargetProvider> callJumpTargetProviderLazy = KoinJavaComponent.inject(CallJumpTargetProvider.class);

    /** The call to pull; null until onCreate reads it from the intent. */
    public CallToJump callToJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callToJump = (CallToJump) getIntent().getSerializableExtra("CallStatus");
        if (callToJump == null) {
            LOG.log("No call to pull, finishing", 5);
            finish();
        }
    }

    /** The app's analytics, for the pull's events. */
    public Analytics2 getAnalyticsContext() {
        return getAnalytics();
    }

    /** Closes the screen once the user has been told why the pull failed. */
    public void finishAfterError() {
        finish();
    }
}
