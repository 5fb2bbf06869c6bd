/*
 * Hosts a conference screen for choosing video effects: a live camera preview above a row of tabs
 * (backgrounds, filters, studio effects, avatars), each of which opens a fragment page. The caller
 * passes the list of enabled tabs through the launch intent, and that list drives which tab
 * buttons become visible, how many pager pages exist and which fragment each page holds. Tab
 * clicks and pager swipes both end in switchToTab, which restyles every enabled tab and syncs the
 * pager, scroll position, apply-to-all checkbox and edit button. The preview starts on resume once
 * camera permission is held and stops on pause, and lifecycle events are reported to the
 * conference context manager.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.scene.preview.ZmPreviewVideoView;
import com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d.Zm3DAvatarFragmentImpl;
import com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect.ZmStudioEffectFragment;
import com.belrozo.videobox.confapp.meeting.videoeffects.videofilter.ZmVideoFilterFragmentImpl;
import com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground.ZmVirtualBackgroundFragment;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.util.VideoEffectsPrefs;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.function.Consumer;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.proguard.AccessibilityHelper;
import us.zoom.proguard.ZmActivityLauncher;
import us.zoom.proguard.ZmCameraStatusHelper;
import us.zoom.proguard.ZmCameraUtil;
import us.zoom.proguard.ZmConfContextMgr;
import us.zoom.proguard.ZmConfMgrHolder;
import us.zoom.proguard.ZmDisplayUtil;
import us.zoom.proguard.ZmVideoSessionHelper;
import us.zoom.proguard.LogFormat;
import us.zoom.proguard.LogStringUtil;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.VideoRenderConfig;
import us.zoom.proguard.ZMPolicyUIHelper;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class VideoEffectsActivity extends ZmBaseConfPermissionActivity implements View.OnClickListener {
    private static final String TAG = "VideoEffectsActivity";
    private static final String EXTRA_TAB_LIST = "extra_tab_list";
    private static final String KEY_SELECTED_TAB = "key_selected_tab";
    /**
     * Preview corner radius, computed once at class load from the application context: 10dp on a
     * density-3 screen gives 30px.
     */
    private static final int ROUND_RADIUS_PX = ZmDisplayUtil.dpToPx(VideoBoxApplication.getNonNullInstance(), 10.0f);

    private static final boolean ENABLE_BACKGROUND_BLUR = false;

    /**
     * Stays true after the first prompt so that later resumes within the same activity instance do
     * not ask again after a denial.
     */
    private boolean mCameraPermissionRequested = false;

    private View mBtnClose;
    private ZmPreviewVideoView mVideoView;
    private View mBtnSwitchCamera;
    private HorizontalScrollView mTabContainer;
    private ZmVideoEffectBottomView mBottomView;
    private View mContainerApplyToAll;
    private View mContainerMirrorMyVideo;
    private ZMCheckedTextView mChkApplyToAll;
    private ZMCheckedTextView mChkMirrorMyVideo;
    private ViewPager mViewPager;
    /**
     * Indexed by Tab ordinal and sized to the enum, so every tab has a slot even when it is not
     * enabled; slots stay null if the layout lacks the view.
     */
    private TextView[] mAllTabsBtn = new TextView[Tab.values().length];
    private VEPagerAdapter mAdapter;

    @Nullable
    private ArrayList<Tab> mEnabledTabs = new ArrayList<>();

    @Nullable
    private Tab mSelectedTab;

    @Nullable
    private Consumer<Boolean> mCrossWindowBlurEnabledListener;

    public enum Tab {
        Backgrounds,
        Filters,
        Effects,
        Avatars;
    }

    /**
     * Serializes the tab list into the intent; a null list is allowed and leaves the activity with
     * its empty default list. Launch failures are logged, not thrown.
     */
    public static void show(@Nullable Context context, @Nullable ArrayList<Tab> enabledTabs) {
        if (context == null) {
            ZMLog.e(TAG, "show, context is null");
            return;
        }
        try {
            Intent intent = new Intent(context, VideoEffectsActivity.class);
            intent.putExtra(EXTRA_TAB_LIST, enabledTabs);
            ZmActivityLauncher.startActivity(context, intent);
        } catch (Exception e) {
            ZMLog.e(TAG, LogFormat.format("show: ", e));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zm_activity_video_effects);

        // The layout is set before the mainboard check, so an early finish still has a content
        // view.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        Mainboard mainboard = Mainboard.getMainboard();
        // Without an initialized mainboard the screen cannot work with the conference, so it
        // closes before any context registration or view setup.
        if (mainboard == null || !mainboard.isInitialized()) {
            finish();
            return;
        }

        ZmConfContextMgr.getInstance().onActivityCreate(this, ZmContextGroupSessionType.CONF_VIDEO_EFFECTS);

        configureWindow();

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the empty list remains, which means no tab buttons, no
            // pager pages and no default tab.
            ArrayList<Tab> enabledTabs = (ArrayList<Tab>) intent.getSerializableExtra(EXTRA_TAB_LIST);
            mEnabledTabs = enabledTabs == null ? mEnabledTabs : enabledTabs;
        }

        setupViews();

        refreshSwitchCameraBtn();

        // Must run after setupViews, since selecting a tab touches the pager, tab views and
        // checkboxes found there.
        initDefaultTab(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the shrink animation on every finish path, including the early exit in onCreate.
        overridePendingTransition(R.anim.zm_shrink_in, R.anim.zm_shrink_out);
    }

    /**
     * Called from onResume, so once the permission dialog closes with a grant, the next resume
     * takes the else branch and starts the preview.
     */
    private void checkStartVideoPreview() {
        if (!hasCameraPermission()) {
            if (!mCameraPermissionRequested) {
                resetRequestPermissionTime();
                // The request code 2000 is the value onRequestPermissionsResult checks before
                // reacting to a grant.
                zm_requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
                mCameraPermissionRequested = true;
            }
        } else {
            if (mVideoView != null) {
                mVideoView.setRoundRadius(ROUND_RADIUS_PX);
                mVideoView.setBackgroundColor(getResources().getColor(R.color.zm_v1_gray_2150));
                mVideoView.startRunning(VideoRenderConfig.getCameraId());
            }
        }
    }

    private boolean hasCameraPermission() {
        // Below Android M permissions are granted at install time, so the runtime check is
        // skipped.
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }
        return checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ? false : true;
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }
    }

    private void setupViews() {
        mBtnClose = findViewById(R.id.btnClose);
        mBtnSwitchCamera = findViewById(R.id.btnSwitchCamera);
        mTabContainer = findViewById(R.id.tabContainer);
        mBottomView = findViewById(R.id.videoEffectBottomView);
        mVideoView = findViewById(R.id.previewVideoView);
        mContainerApplyToAll = findViewById(R.id.containerApplyToAll);
        mContainerMirrorMyVideo = findViewById(R.id.containerMirrorMyVideo);
        mChkApplyToAll = findViewById(R.id.chkApplyToAll);
        mChkMirrorMyVideo = findViewById(R.id.chkMirrorMyVideo);
        mViewPager = findViewById(R.id.viewPager);
        // Each button is stored at its tab's ordinal, which is how the rest of the class finds the
        // view for a Tab.
        mAllTabsBtn[Tab.Backgrounds.ordinal()] = findViewById(R.id.tabItemBackgrounds);
        mAllTabsBtn[Tab.Filters.ordinal()] = findViewById(R.id.tabItemFilters);
        mAllTabsBtn[Tab.Effects.ordinal()] = findViewById(R.id.tabItemEffects);
        mAllTabsBtn[Tab.Avatars.ordinal()] = findViewById(R.id.tabItemAvatars);

        mAdapter = new VEPagerAdapter(getSupportFragmentManager());

        // Show tabs
        for (Tab tab : mEnabledTabs) {
            if (mAllTabsBtn[tab.ordinal()] != null) {
                mAllTabsBtn[tab.ordinal()].setOnClickListener(this);
                mAllTabsBtn[tab.ordinal()].setTag(tab);
                mAllTabsBtn[tab.ordinal()].setVisibility(View.VISIBLE);
            }
        }

        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(this);
        }
        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setOnClickListener(this);
        }
        if (mVideoView != null) {
            mVideoView.init(this, VideoRenderer.Type.VEPreview, true, true);
        }
        if (mContainerApplyToAll != null) {
            mContainerApplyToAll.setOnClickListener(this);
            refreshSettingAccessibility(mContainerApplyToAll, mChkApplyToAll, R.string.zm_video_effects_apply_to_all_meeting_210764);
        }
        if (mContainerMirrorMyVideo != null) {
            mContainerMirrorMyVideo.setOnClickListener(this);
            refreshSettingAccessibility(mContainerMirrorMyVideo, mChkMirrorMyVideo, R.string.zm_video_effects_mirror_my_video_210764);
        }
        if (mViewPager != null) {
            // Keeps up to three pages on each side alive, so with all four tabs enabled every page
            // stays created while the user moves between them.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(mAdapter);
            // Swipes reach switchToTab through this listener, the same path a tab click takes.
            mViewPager.addOnPageChangeListener(new OnPageChangeListener());
        }
    }

    private void initDefaultTab(Bundle savedInstanceState) {
        Tab defaultTab = null;

        // A saved tab wins over the first enabled tab; a null or non-Tab value fails the
        // instanceof check and falls back.
        if (savedInstanceState != null) {
            Serializable tabState = savedInstanceState.getSerializable(KEY_SELECTED_TAB);
            if (tabState instanceof Tab) {
                defaultTab = (Tab) tabState;
            }
        }

        if (defaultTab == null && mEnabledTabs.size() > 0) {
            // initial the first tab as default
            defaultTab = mEnabledTabs.get(0);
        }

        // Nothing is selected when the list is empty; a restored tab absent from the enabled list
        // also ends up selecting nothing, because switchToTab only selects members of the list.
        if (defaultTab != null) {
            switchToTab(defaultTab);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClose) {
            close();
        } else if (v == mBtnSwitchCamera) {
            switchCamera();
        } else if (v == mContainerApplyToAll) {
            toggleApplyToAll();
        } else if (v == mContainerMirrorMyVideo) {
            toggleMirrorMyVideo();
        } else if (v.getTag() instanceof Tab) {
            switchToTab((Tab) v.getTag());
            // Announced only on clicks; a swipe selects through the page listener without this
            // announcement.
            announceSelectedTab();
        }
    }

    private void announceSelectedTab() {
        if (AccessibilityHelper.isAccessibilityEnabled(this)) {
            if (mSelectedTab != null) {
                TextView textView = mAllTabsBtn[mSelectedTab.ordinal()];

                if (textView == null) {
                    return;
                }

                AccessibilityHelper.announceForAccessibility(textView, getString(R.string.zm_mm_search_global_item_selected_acc_text_212356,
                        textView.getText().toString()));
            }
        }
    }

    /**
     * Every enabled tab is visited, so the target gets selected styling and all others are
     * restyled as unselected; a target not in the list leaves all of them unselected.
     */
    private void switchToTab(@NonNull Tab targetTab) {
        for (Tab tab : mEnabledTabs) {
            if (tab == targetTab) {
                selectTab(tab);
            } else {
                unselectTab(tab);
            }
        }
    }

    private void selectTab(@NonNull Tab tab) {
        // Re-selecting the current tab does nothing; this also stops the loop where setCurrentItem
        // fires onPageSelected, which calls back here.
        if (tab == mSelectedTab) {
            return;
        }

        TextView tabView = mAllTabsBtn[tab.ordinal()];
        if (tabView == null) {
            return;
        }

        tabView.setTextColor(getResources().getColor(R.color.zm_v1_white_500));
        refreshTabAx(tabView, tab, true);

        // Assigned before the settings refresh below, which reads mSelectedTab to pick the
        // preference to show.
        mSelectedTab = tab;

        // The pager is moved only when its current page shows a different tab, so a swipe that
        // already landed on the tab does not set the item again. The list is never empty here,
        // because this method is only reached while iterating it.
        if (mViewPager != null && tab != mEnabledTabs.get(mViewPager.getCurrentItem())) {
            mViewPager.setCurrentItem(mEnabledTabs.indexOf(mSelectedTab));
        }

        scrollToTab(tabView);
        refreshSettings();
        refreshEditBtn();

        ZMLog.d(TAG, StringBuilderHelper.newBuilder("selectTab(): selected = ").append(mSelectedTab).toString());
    }

    private void unselectTab(@NonNull Tab tab) {
        TextView tabView = mAllTabsBtn[tab.ordinal()];
        if (tabView == null) {
            return;
        }

        tabView.setTextColor(getResources().getColor(R.color.zm_v1_white_alpha54));
        refreshTabAx(tabView, tab, false);
    }

    /**
     * Builds the accessibility text from name, one-based position and count: with Backgrounds,
     * Filters, Effects enabled and tab Filters, position is "2" and count is "3".
     */
    private void refreshTabAx(TextView tabView, Tab tab, boolean isSelected) {
        String tabName = tabView.getText().toString();
        String position = "" + (mEnabledTabs.indexOf(tab) + 1);
        String count = "" + mEnabledTabs.size();
        tabView.setContentDescription(getString(
                isSelected ? R.string.zm_accessibility_list_item_selected_361813 :
                        R.string.zm_accessibility_list_item_unselected_361813,
                tabName, position, count));
    }

    private void scrollToTab(@NonNull View tabView) {
        if (mTabContainer == null) {
            return;
        }

        // Scrolls so the tab's left edge minus its left margin aligns with the container start:
        // left 120 and margin 16 give scrollX 104. Tabs without margin params are not scrolled.
        ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int leftMargin = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            int left = tabView.getLeft();
            int scrollX = left - leftMargin;

            mTabContainer.smoothScrollTo(scrollX, 0);
        }
    }

    /**
     * The single checkbox is shared by all tabs, so the toggle is saved to the preference of
     * whichever tab is selected.
     */
    private void toggleApplyToAll() {
        if (mChkApplyToAll != null) {
            boolean applyToAll = !mChkApplyToAll.isChecked();
            mChkApplyToAll.setChecked(applyToAll);
            if (mSelectedTab == Tab.Backgrounds) {
                // Backgrounds store a mode rather than a boolean; refreshSettings treats mode 1 as
                // checked.
                VideoEffectsPrefs.setBackgroundApplyToAllMode(applyToAll ? 1 : 2);
            } else if (mSelectedTab == Tab.Filters) {
                VideoEffectsPrefs.setFilterApplyToAll(applyToAll);
            } else if (mSelectedTab == Tab.Effects) {
                VideoEffectsPrefs.setStudioEffectApplyToAll(applyToAll);
            } else if (mSelectedTab == Tab.Avatars) {
                VideoEffectsPrefs.setAvatarApplyToAll(applyToAll);
            }
            refreshSettingAccessibility(mContainerApplyToAll, mChkApplyToAll, R.string.zm_video_effects_apply_to_all_meeting_210764);
        }
    }

    private void toggleMirrorMyVideo() {
        if (mChkMirrorMyVideo != null) {
            boolean mirrorMyVideo = !mChkMirrorMyVideo.isChecked();
            mChkMirrorMyVideo.setChecked(mirrorMyVideo);

            // Saves the mirror choice under policy id 95; only when that write returns true is id
            // 383 also set to true.
            if (ZMPolicyDataHelper.getInstance().setBoolean(95, mirrorMyVideo)) {
                ZMPolicyDataHelper.getInstance().setBoolean(383, true);
            }

            if (mVideoView != null) {
                VideoSessionMgr sessionMgr = ZmVideoSessionHelper.getVideoObj();
                if (sessionMgr != null) {
                    // Pushes the mirror setting to the preview's render info, using mode 0 when
                    // policy disables mirroring and 3 otherwise.
                    int mirrorMode = ZMPolicyUIHelper.isMirrorDisabled() ? 0 : 3;
                    sessionMgr.setMirrorEffect(mVideoView.getRenderInfo(), mirrorMode);
                }
            }

            refreshSettingAccessibility(mContainerMirrorMyVideo, mChkMirrorMyVideo, R.string.zm_video_effects_mirror_my_video_210764);
        }
    }

    /**
     * Reloads the shared checkbox from the selected tab's preference each time the tab changes.
     * With no selected tab the checkbox keeps its state and stays visible.
     */
    private void refreshSettings() {
        if (mContainerApplyToAll != null && mChkApplyToAll != null) {
            boolean applyToAllAvailable = true;

            if (mSelectedTab == Tab.Backgrounds) {
                mChkApplyToAll.setChecked(VideoEffectsPrefs.getBackgroundApplyToAllMode() == 1);
            } else if (mSelectedTab == Tab.Filters) {
                mChkApplyToAll.setChecked(VideoEffectsPrefs.isFilterApplyToAll());
            } else if (mSelectedTab == Tab.Effects) {
                mChkApplyToAll.setChecked(VideoEffectsPrefs.isStudioEffectApplyToAll());
            } else if (mSelectedTab == Tab.Avatars) {
                mChkApplyToAll.setChecked(VideoEffectsPrefs.isAvatarApplyToAll());
                // The avatar preference is still loaded into the checkbox, but the container is
                // hidden for this tab.
                applyToAllAvailable = false;
            }

            mContainerApplyToAll.setVisibility(applyToAllAvailable ? View.VISIBLE : View.GONE);
        }

        if (mChkMirrorMyVideo != null) {
            ZMPolicyUIHelper.bindMirrorState(mChkMirrorMyVideo, mChkMirrorMyVideo);
        }
    }

    private void refreshEditBtn() {
        if (mBottomView != null) {
            // The bottom view's edit button is enabled only on the backgrounds tab.
            mBottomView.setEditBtnEnabled(mSelectedTab == Tab.Backgrounds);
        }
    }

    private void switchCamera() {
        ZMLog.d(TAG, "switchCamera() called");
        VideoSessionMgr videoObj = ZmConfMgrHolder.getInstance().getConfInst().getVideoObj();
        if (videoObj == null) {
            return;
        }
        // With one or no cameras there is nothing to switch to, and the preview is left running.
        if (videoObj.getNumberOfCameras() <= 1) {
            return;
        }

        // The preview is stopped before switching and restarted afterwards with the camera id read
        // again, so it renders from the newly chosen camera.
        if (mVideoView != null) {
            mVideoView.stopRunning();
        }

        ZMLog.d(TAG, LogStringUtil.concat("switchCamera() ret = ", videoObj.switchToNextCam(true)));
        if (mVideoView != null) {
            mVideoView.startRunning(VideoRenderConfig.getCameraId());
        }

        refreshSwitchCameraBtn();
    }

    private void refreshSwitchCameraBtn() {
        if (mBtnSwitchCamera != null) {
            // The button is visible only with camera permission, at least two cameras, and the
            // camera not reported as in use.
            final boolean show = hasCameraPermission()
                        && ZmCameraUtil.getNumberOfCameras() >= 2
                        && !ZmCameraStatusHelper.getInstance().isCameraInUse();

            mBtnSwitchCamera.setVisibility(show ? View.VISIBLE : View.GONE);

            // The content description names the current camera, front or back, so it is refreshed
            // after each switch.
            String curCamera = getString(
                    ZmCameraUtil.getCurrentCameraFacing() == ZMCameraCharacteristic.FACING_FRONT ?
                            R.string.zm_accessibility_current_front_camera_23059 :
                            R.string.zm_accessibility_current_back_camera_23059
                    );

            String des = getString(
                    R.string.zm_addr_book_item_content_desc_109011, curCamera);
            mBtnSwitchCamera.setContentDescription(des);
        }
    }

    /**
     * Releases the preview and cleans up the effects manager before finishing.
     */
    private void close() {
        ZMLog.d(TAG, "close() called");
        if (mVideoView != null) {
            mVideoView.release();
        }

        ZmVideoEffectsMgr.getInstance().cleanUp();

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZmConfContextMgr.getInstance().onActivityDestroy(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ZmConfContextMgr.getInstance().onActivityStart(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera preview while the screen is not in the foreground; onResume starts it
        // again.
        if (mVideoView != null) {
            mVideoView.stopRunning();
        }

        ZmConfContextMgr.getInstance().onActivityPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        checkStartVideoPreview();
        ZmConfContextMgr.getInstance().onActivityResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ZmConfContextMgr.getInstance().onActivityStop(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores null when no tab was selected; initDefaultTab's instanceof check then falls back
        // to the first enabled tab.
        outState.putSerializable(KEY_SELECTED_TAB, mSelectedTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Acts only on a granted camera permission from this screen's own request code; the
        // preview itself starts from the following onResume.
        for (int i = 0; i < permissions.length; ++i) {
            if (Manifest.permission.CAMERA.equals(permissions[i])
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 2000) {
                    refreshSwitchCameraBtn();
                    ZMCameraMgr.onUserApproveCameraPermission();
                }
            }
        }
    }

    private Runnable mScrollTabRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSelectedTab != null) {
                TextView tabView = mAllTabsBtn[mSelectedTab.ordinal()];
                if (tabView != null) {
                    scrollToTab(tabView);
                }
            }
        }
    };

    /**
     * Bridges pager swipes to tab selection; only page selection is handled, scroll events are
     * ignored.
     */
    public class OnPageChangeListener implements ViewPager.OnPageChangeListener {
        private OnPageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int newPos) {
            // Positions map one-to-one onto mEnabledTabs, the same list the adapter uses to build
            // pages.
            switchToTab(mEnabledTabs.get(newPos));
        }
    }

    /**
     * Builds one page per enabled tab in list order, so page index and tab index in mEnabledTabs
     * always agree.
     */
    public class VEPagerAdapter extends FragmentStatePagerAdapter {
        public VEPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            Tab tab = mEnabledTabs.get(position);
            if (tab == Tab.Backgrounds) {
                return ZmVirtualBackgroundFragment.newInstance();
            } else if (tab == Tab.Filters) {
                return ZmVideoFilterFragmentImpl.newInstance();
            } else if (tab == Tab.Effects) {
                return ZmStudioEffectFragment.newInstance();
            } else if (tab == Tab.Avatars) {
                return Zm3DAvatarFragmentImpl.newInstance();
            }
            // Any entry matched by none of the branches above, such as a null element in the list,
            // gets the backgrounds page.
            return ZmVirtualBackgroundFragment.newInstance();
        }

        @Override
        public int getCount() {
            return mEnabledTabs.size();
        }
    }

    public ZmPreviewVideoView getVideoView() {
        return mVideoView;
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Builds a description such as "label, checked" from the label resource and the checkbox
     * state. It does nothing if either view is null, and both toggle methods call it again after
     * changing the checkbox.
     */
    private void refreshSettingAccessibility(View containerView, ZMCheckedTextView checkedTextView, int resId) {
        if (containerView == null || checkedTextView == null) {
            return;
        }

        StringBuilder contentDescription = new StringBuilder();
        Resources resources = getResources();
        contentDescription.append(resources.getString(resId)).append(", ");
        if (checkedTextView.isChecked()) {
            contentDescription.append(resources.getString(R.string.zm_accessibility_checked_switch_49169));
        } else {
            contentDescription.append(resources.getString(R.string.zm_accessibility_not_checked_switch_49169));
        }
        containerView.setContentDescription(contentDescription.toString());
    }

}
