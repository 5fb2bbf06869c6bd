// Stand-in for the meeting SDK's ZmBaseBottomDraggableView, which the host provides: a bottom panel with a top bar (close and right buttons) that can be dragged to full screen; it keeps its content and full-screen state and tells the subclass of changes.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class ZmBaseBottomDraggableView extends LinearLayout {
    private final FrameLayout contentContainer;
    private final Button rightButton;
    private boolean fullScreen;

    public ZmBaseBottomDraggableView(Context context) {
        this(context, null);
    }

    public ZmBaseBottomDraggableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmBaseBottomDraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ZmBaseBottomDraggableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        LinearLayout topBar = new LinearLayout(context);
        Button closeButton = new Button(context);
        closeButton.setText(android.R.string.cancel);
        closeButton.setOnClickListener(v -> onTopbarCloseBtnClicked());
        rightButton = new Button(context);
        rightButton.setOnClickListener(v -> onTopbarRightBtnClicked());
        topBar.addView(closeButton);
        topBar.addView(rightButton);
        addView(topBar);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContentView(View view) {
        contentContainer.removeAllViews();
        if (view != null) {
            contentContainer.addView(view);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean full) {
        if (fullScreen != full) {
            fullScreen = full;
            notifyFullScreenStatusChanged(full);
        }
    }

    public void notifyFullScreenStatusChanged(boolean isFullScreen) {
        refreshTopRightBtn();
    }

    /** Shows the right button's current text (hidden when there is none). */
    public void refreshTopRightBtn() {
        String text = getTopbarRightBtnText();
        rightButton.setText(text);
        rightButton.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public abstract String getLogTag();

    public abstract String getTopbarRightBtnText();

    public abstract void onTopbarCloseBtnClicked();

    public abstract void onTopbarRightBtnClicked();
}
