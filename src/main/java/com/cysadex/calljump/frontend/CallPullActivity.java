package com.cysadex.calljump.frontend;

import android.os.Bundle;
import android.widget.TextView;

import com.cysadex.cp.SonicNet_724.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import max.Analytics2;
import max.BaseActivity;
import max.CallJumpTargetProvider;
import max.CallPullBinding;
import max.ClickHandler3;
import max.CallToJump;
import max.Logger2;
import max.MessageDisplayer;
import max.NetworkState;
import max.PpsDataHolder;
import max.ViewClickDispatcher;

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

    public final Lazy<NetworkState> featureFlagsLazy = LazyKt.lazy(() -> new NetworkState(this));

    private CallPullBinding binding;

    /** The call to pull; null until onCreate reads it from the intent. */
    public CallToJump callToJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callToJump = (CallToJump) getIntent().getSerializableExtra("CallStatus");
        if (callToJump == null) {
            LOG.log("No call to pull, finishing", 5);
            finish();
            return;
        }
        setContentView(R.layout.call_pull_activity);
        binding = new CallPullBinding(findViewById(R.id.call_pull_root), findViewById(R.id.call_pull_jump_button),
                (TextView) findViewById(R.id.call_pull_status), findViewById(R.id.call_pull_progress),
                findViewById(R.id.call_pull_jump_view));
        binding.jumpButton.setOnClickListener(new ClickHandler3(this, 3));
        findViewById(R.id.call_pull_close).setOnClickListener(new ViewClickDispatcher(this, 3));
    }

    /** The screen's views that the pull updates. */
    public CallPullBinding getBinding() {
        return binding;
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
