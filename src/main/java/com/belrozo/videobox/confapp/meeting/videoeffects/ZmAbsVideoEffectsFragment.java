/*
 * Base fragment for one video-effects tab. It inflates a layout holding a RecyclerView, lays the
 * list out as a vertical grid whose column count follows display orientation, and logs each
 * lifecycle callback with the subclass name from onGetName. No adapter is set here; refreshItems
 * acts only once one has been attached. On every resume it registers itself with ZmVideoEffectsMgr
 * as the current resumed fragment and calls refreshItems, so returning to the tab redraws the
 * tiles from current data. getVideoView reaches the preview only when the host is
 * VideoEffectsActivity.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.scene.preview.ZmPreviewVideoView;

import androidx.fragment.app.FragmentActivity;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BaseFragment;
import us.zoom.proguard.ZmDisplayUtil;
import us.zoom.videomeetings.R;

public abstract class ZmAbsVideoEffectsFragment extends BaseFragment {
    private static final String TAG = "ZmVideoEffectsFragment";

    public static final int GRID_COLUMN_COUNT_PORTRAIT = 3;
    public static final int GRID_COLUMN_COUNT_LANDSCAPE = 4;

    /**
     * Both fields are set in onCreateView and stay null before it. onViewCreated and refreshItems
     * check mRecyclerView for null, so a refresh before the view exists does nothing.
     */
    public View mContent;
    public RecyclerView mRecyclerView;

    public abstract String onGetName();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onGetName is called from onAttach onwards, before any view exists, so subclasses must be
        // able to answer without their views.
        ZMLog.i(TAG, onGetName() + ": onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        ZMLog.i(TAG, onGetName() + ": onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onCreateView");
        mContent = inflater.inflate(R.layout.fragment_video_effects, container, false);
        mRecyclerView = mContent.findViewById(R.id.recyclerView);
        return mContent;
    }

    @Override
    public void onDestroy() {
        ZMLog.i(TAG, onGetName() + ": onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(TAG, onGetName() + ": onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ZMLog.i(TAG, onGetName() + ": onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        ZMLog.i(TAG, onGetName() + ": onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        ZMLog.i(TAG, onGetName() + ": onResume");
        super.onResume();
        // This runs on every resume, so the manager is told each time this tab comes back to the
        // front.
        ZmVideoEffectsMgr.getInstance().setCurrentResumedFragment(this);
        refreshItems();
    }

    @Override
    public void onStart() {
        ZMLog.i(TAG, onGetName() + ": onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        ZMLog.i(TAG, onGetName() + ": onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        if (mRecyclerView != null) {
            Point size = ZmDisplayUtil.getDisplaySize(view.getContext());
            // Landscape means width is greater than height. For example, 2400x1080 gives 4
            // columns, while 1080x2400, a square display or an unknown size gives 3.
            int columnCount = size != null && size.x > size.y ?
                    GRID_COLUMN_COUNT_LANDSCAPE : GRID_COLUMN_COUNT_PORTRAIT;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                    columnCount, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Returns null when the host is not VideoEffectsActivity, including when the fragment is
     * detached and getActivity returns null.
     */
    public ZmPreviewVideoView getVideoView() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof VideoEffectsActivity)) {
            return null;
        }
        return ((VideoEffectsActivity) activity).getVideoView();
    }

    /**
     * notifyDataSetChanged rebinds every visible tile, and the adapter fetches its item list again
     * during those binds, so this picks up any change to the list.
     */
    public void refreshItems() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
