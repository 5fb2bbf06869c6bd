/*
 * Receives breakout-room callbacks from BOUI and user-status events from ZmBOServiceImpl, and
 * turns each one into either a value set on one of its ObservableValue fields for UI observers or
 * an ExternalMsg dispatched through MsgDispatcher under the BO module. onCreate registers both
 * listeners and onDestroy removes them, so callbacks reach this object only between those two
 * calls. The public handlers such as onBOStartRequest, onBOSwitchRequested, endAllBO and joinBO
 * are for callers reacting to those observables: they check BOHelper and BOStateHelper state, then
 * publish more UI values or call into BOHelper to act. Apart from the listener objects,
 * mBOControllerStopTickStarted is the only mutable field; every other field is a final observable.
 */
package com.belrozo.videobox.confapp.bo;

import com.belrozo.videobox.confapp.bo.model.ZmBOStartRequestInfo;
import com.belrozo.videobox.confapp.bo.model.ZmBoStartRequestUIInfo;

import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;
import us.zoom.module.ZmModules;
import us.zoom.module.data.types.ZmBOExternalMsgType;
import us.zoom.module.data.types.ZmMeetingExternalMsgType;
import us.zoom.proguard.BOBroadcastMessageInfo;
import us.zoom.proguard.BOHelper;
import us.zoom.proguard.BOStateHelper;
import us.zoom.proguard.ExternalMsg;
import us.zoom.proguard.MasterConfUserListInfo;
import us.zoom.proguard.MsgDispatcher;
import us.zoom.proguard.NumberUtils;
import us.zoom.proguard.ObservableValue;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.od2;

public class ZmBOViewModel extends ZmBaseViewModel {

    /**
     * Used as the log tag for every ZMLog call here and returned by getTag.
     */
    private static final String TAG = "ZmBOViewModel";
    /**
     * Whether stopping all breakout rooms has been started.
     */
    private boolean mBOControllerStopTickStarted = false;

    /**
     * Like every Boolean observable in this class, it is only ever set to true, so each set works
     * as an event signal for observers, never as a true/false state.
     */
    private final ObservableValue<Boolean> mAssignCoHost = new ObservableValue<>();

    private final ObservableValue<Boolean> mModeratorChanged = new ObservableValue<>();

    /**
     * Shared by two callbacks, onBOControlStatusChanged and onMasterConfHostChanged, so observers
     * cannot tell which of the two fired.
     */
    private final ObservableValue<Boolean> mMasterConfHostOrBocontrolChanged = new ObservableValue<>();

    /**
     * Both list observables carry the room ids exactly as the callback delivered them; the title
     * list is never set with a null or empty list.
     */
    private final ObservableValue<List<String>> mBoRoomTitleUpdate = new ObservableValue<>();
    private final ObservableValue<List<String>> mBoRoomChange = new ObservableValue<>();

    /**
     * Holds the countdown in seconds that endAllBO used, set only when ending succeeded with a
     * positive countdown.
     */
    private final ObservableValue<Integer> mShowEndAllBoDialogInMasterConf = new ObservableValue<>();

    /**
     * Holds the scheduledTime passed to onBORunTimeElapsed once the run time is up and the rooms
     * were not ended automatically.
     */
    private final ObservableValue<Integer> mShowBoRuntimeUpDialogimeUpDialog = new ObservableValue<>();

    /**
     * Set from the listener's stopping tick only when BOStateHelper.n() and BOHelper.i() both
     * return true, unlike mShowBoStoppingTick, which is fed by the public onBOStoppingTick.
     */
    private final ObservableValue<Integer> mOnBoStoppingTick = new ObservableValue<>();

    private final ObservableValue<Integer> mShowBoStoppingTick = new ObservableValue<>();

    /**
     * Start and switch requests store the raw room object and node id; mShowBoSwitchRequestedUI
     * receives the UI form built from either of them.
     */
    private final ObservableValue<ZmBOStartRequestInfo> mBoStartRequest = new ObservableValue<>();
    private final ObservableValue<ZmBOStartRequestInfo> mBoSwitchRequest = new ObservableValue<>();

    private final ObservableValue<ZmBoStartRequestUIInfo> mShowBoSwitchRequestedUI = new ObservableValue<>();



    /**
     * Holds the autoCloseTime of the latest stop request; the same value is also dispatched as an
     * ExternalMsg.
     */
    private final ObservableValue<Integer> mBoStopRequest = new ObservableValue<>();

    private final ObservableValue<Integer> mBoHelpRequestHandle = new ObservableValue<>();

    private final ObservableValue<Boolean> mShowHostCannotForHelpDialog = new ObservableValue<>();

    private final ObservableValue<Integer> mBoReturnToMainSession = new ObservableValue<>();

    private final ObservableValue<Boolean> mShowBORoomSelectFragment = new ObservableValue<>();

    private final ObservableValue<Boolean> mShowBOHelpDialog = new ObservableValue<>();

    private final ObservableValue<Boolean> mShowBOMeetingHasEndDialog = new ObservableValue<>();

    private final ObservableValue<Boolean> mCloseAllBOUI = new ObservableValue<>();

    private final ObservableValue<Boolean> mNeedPromptViewBOActDisclaimerDialog = new ObservableValue<>();

    /**
     * Each callback either updates one of the observables, dispatches an ExternalMsg, or calls
     * BOHelper directly; none of them keeps state of its own.
     */
    private BOUI.SimpleBOUIListener mSimpleBOUIListener = new BOUI.SimpleBOUIListener() {

        @Override
        public void OnBOConfReady() {
            ZMLog.d(TAG, "OnBOConfReady: ");
            setNeedPromptViewBOActDisclaimerDialog();
        }

        @Override
        public void OnBONewBroadcastMessageReceived(String message, long Timestamp) {
            // Broadcast messages skip the observables entirely and reach other modules only as a
            // message carrying the text and its timestamp.
            MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
                ZmBOExternalMsgType.EXT_MSG_BO_BROADCAST_MESSAGE_RECEIVED.ordinal(), new BOBroadcastMessageInfo(message, Timestamp)));
        }

        @Override
        public void OnBORChangedWhenStarted(List<String> bids) {
            ZMLog.d(TAG, "OnBORChangedWhenStarted() called with: bids = [" + bids + "]");
            setBoRoomChange(bids);
        }

        @Override
        public void OnBOTitleChangedWhenStarted(List<String> bids) {
            ZMLog.d(TAG, "OnBOTitleChangedWhenStarted: ");
            // A null or empty list returns here, before the title observable is set, so observers
            // never see an empty update.
            if (bids == null || bids.size() == 0) {
                return;
            }
            ZMLog.d(TAG, "OnBOTitleChangedWhenStarted() called with: bids = [" + bids + "]");
            setBoRoomTitleUpdate(bids);
            // When StringUtil.j returns true for this id, only the observable update above takes
            // effect and no title-change message is sent.
            final String currentBid = BOHelper.f();
            if (StringUtil.j(currentBid)) {
                return;
            }
            // Stops at the first matching id, so at most one title-change message goes out even if
            // the list repeats the current id.
            Iterator<String> iterator = bids.iterator();
            while (iterator.hasNext()) {
                String bid = iterator.next();
                if (StringUtil.b(bid, currentBid)) {
                    // the title of the room we are in has changed
                    MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
                        ZmBOExternalMsgType.EXT_MSG_BO_ROOM_TITLE_CHANGE.ordinal(), bid));
                    break;
                }
            }
        }

        @Override
        public void onBOControlStatusChanged(int nOldStatus) {
            ZMLog.d(TAG, "onBOControlStatusChanged() called with: status = [" + nOldStatus + "]");
            onMasterConfHostOrBocontrolChanged();
        }

        @Override
        public void onBORunTimeElapsed(int elapsed, int scheduledTime) {
            ZMLog.d(TAG, "onBORunTimeElapsed() called with: elapsed = [" + elapsed + "], scheduledTime = [" + scheduledTime + "]");
            // The countdown check runs on every tick, before the time-up test below.
            checkShowCountdown(elapsed, scheduledTime);
            // With elapsed 600 and scheduledTime 600 the block runs; a scheduledTime of 0 never
            // counts as expired, whatever the elapsed value.
            if (elapsed >= scheduledTime && scheduledTime > 0) {
                if (BOHelper.r() && BOHelper.i()) {
                    // Past this check, BOHelper.q() chooses between ending every room at once
                    // through endAllBO and showing the time-up dialog with scheduledTime.
                    if (BOHelper.c() != 2) {
                        return;
                    }
                    if (BOHelper.q()) {
                        endAllBO();
                    } else {
                        setShowBoRuntimeUpDialogimeUpDialog(scheduledTime);
                    }
                }
            }
        }

        @Override
        public void onBOStartRequestReceived(BOObject pBO, int userinfo) {
            ZMLog.d(TAG, "onBOStartRequestReceived() called with: Object = [" + pBO + "], masterConfNodeId = [" + userinfo + "]");
            // The room object and the node id are kept together so onBOStartRequest can later map
            // the node id with BOHelper.b.
            setBoStartRequest(new ZmBOStartRequestInfo(pBO, userinfo));
        }

        @Override
        public void onBOStopRequestReceived(int autoCloseTime) {
            // The stop request is published twice: once for observers of this model and once as a
            // module message for other listeners.
            setBoStopRequest(autoCloseTime);
            MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
                ZmBOExternalMsgType.EXT_MSG_BO_STOP_REQUEST.ordinal(), autoCloseTime));
        }

        @Override
        public void onBOStoppingTick(int leftover) {
            if (BOStateHelper.n() && BOHelper.i()) {
                setOnBoStoppingTick(leftover);
            }
        }

        @Override
        public void onMasterConfHostChanged(String hostconfid, boolean deleted) {
            ZMLog.d(TAG, "onMasterConfHostChanged() called with: hostGUID = [" + hostconfid + "], gotHost = [" + deleted + "]");
            onMasterConfHostOrBocontrolChanged();
        }

        @Override
        public void onMasterConfUserListUpdated(List<String> joined, List<String> left, List<String> updated) {
            ZMLog.d(TAG, "onMasterConfUserListUpdated: ");
            // When BOHelper.a returns false for the three lists, the update is dropped without any
            // message.
            if (!BOHelper.a(joined, left, updated)) {
                return;
            }
            // hasHostChange is derived from the joined and updated lists only; the left list does
            // not take part.
            boolean hasHostChange = BOHelper.a(joined, updated);
            MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
                ZmBOExternalMsgType.EXT_MSG_BO_MASTER_CONF_USERLIST_UPDATED.ordinal(), new MasterConfUserListInfo(joined, left, updated, hasHostChange)));
        }

        @Override
        public void OnReturnToMainSession(int result) {
            setBoReturnToMainSession(result);
        }

        @Override
        public void onBOSwitchRequestReceived(BOObject boo, int userinfo) {
            setBoSwitchRequest(new ZmBOStartRequestInfo(boo, userinfo));
        }

        @Override
        public void onHelpRequestHandleResultReceived(int result) {
            setBoHelpRequestHandle(result);
        }

        @Override
        public void onHelpRequestReceived(String userGUID) {
            // Help requests are handled right here with the code 1 and do not update any
            // observable.
            BOHelper.b(userGUID, 1);
        }

    };

    public ObservableValue<Boolean> getNeedPromptViewBOActDisclaimerDialog() {
        return mNeedPromptViewBOActDisclaimerDialog;
    }

    public ObservableValue<ZmBoStartRequestUIInfo> getShowBoSwitchRequestedUI() {
        return mShowBoSwitchRequestedUI;
    }

    public ObservableValue<Integer> getOnBoStoppingTick() {
        return mOnBoStoppingTick;
    }

    public ObservableValue<Integer> getShowBoStoppingTick() {
        return mShowBoStoppingTick;
    }

    public ObservableValue<Integer> getShowBoRuntimeUpDialogimeUpDialog() {
        return mShowBoRuntimeUpDialogimeUpDialog;
    }

    public ObservableValue<Integer> getShowEndAllBoDialogInMasterConf() {
        return mShowEndAllBoDialogInMasterConf;
    }

    public ObservableValue<List<String>> getBoRoomChange() {
        return mBoRoomChange;
    }

    public ObservableValue<List<String>> getBoRoomTitleUpdate() {
        return mBoRoomTitleUpdate;
    }

    public ObservableValue<Boolean> getCloseAllBOUI() {
        return mCloseAllBOUI;
    }

    public ObservableValue<Boolean> getShowBOMeetingHasEndDialog() {
        return mShowBOMeetingHasEndDialog;
    }

    public ObservableValue<Boolean> getShowBOHelpDialog() {
        return mShowBOHelpDialog;
    }

    public ObservableValue<Boolean> getShowBORoomSelectFragment() {
        return mShowBORoomSelectFragment;
    }

    /**
     * Maps the type from od2.a() onto one of two observables; any other type is ignored.
     */
    private IBOExternalEvent mExternalEvent = new IBOExternalEvent() {
        @Override
        public void onUserStatusChanged(od2 status) {
            int statusType = status.a();

            if (statusType == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_USER_ASSIGNCOHOST.ordinal()) {
                setAssignCoHost(true);

            } else if (statusType == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_BO_MODERATOR_CHANGED.ordinal()) {
                setModeratorChanged(true);
            }
        }
    };


    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Listeners are added only after the base setup, and onDestroy removes the same two
        // objects, so this model stops receiving callbacks once destroyed.
        BOUI.getInstance().addListener(mSimpleBOUIListener);
        ZmBOServiceImpl.registerExternalListener(mExternalEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BOUI.getInstance().removeListener(mSimpleBOUIListener);
        ZmBOServiceImpl.unregisterExternalListener(mExternalEvent);
    }

    public void showBOHelpDialog() {
        mShowBOHelpDialog.setValue(true);
    }

    public void showBOMeetingHasEndDialog() {
        mShowBOMeetingHasEndDialog.setValue(true);
    }

    public void showBORoomSelectFragment() {
        mShowBORoomSelectFragment.setValue(true);
    }

    public void setBoRoomChange(List<String> bids) {
        mBoRoomChange.setValue(bids);
    }

    public void closeAllBOUI() {
        mCloseAllBOUI.setValue(true);
    }

    /**
     * Sends the remaining time only when BOStateHelper.n() and BOHelper.r() both return true. With
     * elapsed 540 and scheduledTime 600 it sends NumberUtils.e(60); when elapsed equals
     * scheduledTime it sends NumberUtils.e(0).
     */
    private void checkShowCountdown(int elapsed, int scheduledTime) {
        if (!BOStateHelper.n()) {
            return;
        }
        if (!BOHelper.r()) {
            return;
        }
        // scheduled time already exceeded
        if (elapsed > scheduledTime) {
            return;
        }
        MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
            ZmBOExternalMsgType.EXT_MSG_BO_COUNTDOWN.ordinal(), NumberUtils.e(scheduledTime - elapsed)));
    }

    /**
     * Each call sends exactly one tip message: false when BOHelper.m() returns true and
     * BOStateHelper.m() returns false, otherwise true.
     */
    public void checkHideNewAttendeeWaitUnAssigned() {
        ZMLog.d(TAG, "checkHideNewAttendeeWaitUnAssigned: ");
        if (BOHelper.m() && !BOStateHelper.m()) {
            MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
                ZmBOExternalMsgType.EXT_MSG_BO_HIDE_NORMAL_MESSAGE_BUTTON_TIP.ordinal(), false));
            return;
        }
        MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
            ZmBOExternalMsgType.EXT_MSG_BO_HIDE_NORMAL_MESSAGE_BUTTON_TIP.ordinal(), true));
    }

    /**
     * The argument is only logged; the observable is set to true whatever value is passed.
     */
    public void setModeratorChanged(boolean isMe) {
        ZMLog.d(TAG, "setModeratorChanged() called with: updated = [" + isMe + "]");
        mModeratorChanged.setValue(true);
    }

    public void setAssignCoHost(boolean isMe) {
        ZMLog.d(TAG, "setAssignCoHost() called with: updated = [" + isMe + "]");
        mAssignCoHost.setValue(true);
    }

    public void onMasterConfHostOrBocontrolChanged() {
        mMasterConfHostOrBocontrolChanged.setValue(true);
    }

    public void setBoStartRequest(ZmBOStartRequestInfo bo) {
        mBoStartRequest.setValue(bo);
    }

    public void setBoSwitchRequest(ZmBOStartRequestInfo boo) {
        mBoSwitchRequest.setValue(boo);
    }

    public void setShowBoRuntimeUpDialogimeUpDialog(int scheduledTime) {
        mShowBoRuntimeUpDialogimeUpDialog.setValue(scheduledTime);
    }

    public void setBoStopRequest(int autoCloseTime) {
        mBoStopRequest.setValue(autoCloseTime);
    }

    public ObservableValue<Integer> getBoHelpRequestHandle() {
        return mBoHelpRequestHandle;
    }

    public void setBoHelpRequestHandle(int result) {
        mBoHelpRequestHandle.setValue(result);
    }

    public ObservableValue<Boolean> getShowHostCannotForHelpDialog() {
        return mShowHostCannotForHelpDialog;
    }

    public void setShowHostCannotForHelpDialog() {
        mShowHostCannotForHelpDialog.setValue(true);
    }

    public ObservableValue<Integer> getBoReturnToMainSession() {
        return mBoReturnToMainSession;
    }

    public void setBoReturnToMainSession(int result) {
        mBoReturnToMainSession.setValue(result);
    }

    /**
     * Ends all rooms only when BOHelper.i() returns true; otherwise it returns false without
     * calling BOHelper.d. The result is whatever BOHelper.d returns, and the dialog is shown only
     * on success.
     */
    public boolean endAllBO() {
        ZMLog.d(TAG, "endAllBO: ");
        mBOControllerStopTickStarted = false;
        boolean ret = false;
        boolean inBO = BOHelper.i();
        // whether to show the countdown dialog
        boolean showDialog = inBO && !BOStateHelper.n();
        int countdownTime = BOHelper.g();
        // For example, when BOHelper.g() returns -1, countdownTime becomes 60. A value of 0 is
        // kept, so BOHelper.d(0) is still called, but no dialog is shown.
        if (countdownTime < 0) {
            // fall back to the default countdown when none is set
            countdownTime = 2 * 30;
        }
        if (inBO) {
            ret = BOHelper.d(countdownTime);
        }
        if (ret && showDialog && countdownTime > 0) {
            setShowEndAllBoDialogInMasterConf(countdownTime);
        }
        return ret;
    }

    /**
     * Acts only when BOStateHelper.n() returns true and BOHelper.i() returns false. Result 0 sends
     * the notified tip, results 1 and 2 raise the host-cannot-help dialog, and any other code is
     * only logged.
     */
    public void onBOHelpRequestHandleResult(int result) {
        ZMLog.i(getTag(), "sinkBOHelpRequestHandleResult start result=%d", result);
        if (BOStateHelper.n() && !BOHelper.i()) {
            if (result == 0) {
                MsgDispatcher.a().a(new ExternalMsg(ZmModules.MODULE_BO.ordinal(),
                    ZmBOExternalMsgType.EXT_MSG_BO_SHOW_TIP_BO_HELP_REQUEST_NOTIFIED.ordinal(), true));
            } else if(result == 1 || result == 2) {
                setShowHostCannotForHelpDialog();
            }
            ZMLog.i(getTag(), "sinkBOHelpRequestHandleResult end");
        }
    }

    /**
     * Called with a start request taken from mBoStartRequest. When BOHelper.h() returns true it
     * joins the room at once through joinBO. Otherwise it first refreshes the tip through
     * checkHideNewAttendeeWaitUnAssigned, and only then may it publish the switch UI.
     */
    public void onBOStartRequest(ZmBOStartRequestInfo bo) {
        BOObject pBo = bo.getBoSession();
        if (pBo == null) {
            ZMLog.w(getTag(), "sinkBOStartRequest boSession is null");
            return;
        }
        if (BOHelper.h()) {
            joinBO(pBo.getBID());
        } else {
            checkHideNewAttendeeWaitUnAssigned();

            // Leaves no UI prompt when either state check returns true, or when BOHelper.j()
            // returns false below.
            if (BOStateHelper.n()
                || BOHelper.i()) {
                return;
            }

            if (!BOHelper.j()) {
                return;
            }
            // The UI info pairs the room id with the result of mapping the master node id through
            // BOHelper.b.
            setShowBoSwitchRequestedUI(new ZmBoStartRequestUIInfo(pBo.getBID(), BOHelper.b(bo.getMasterNodeId())));
        }

    }

    /**
     * When BOStateHelper.n() returns true, the switch goes straight to BOHelper.a with the code 1,
     * where joinBO passes 0; otherwise it publishes the same switch UI that onBOStartRequest uses.
     */
    public void onBOSwitchRequested(ZmBOStartRequestInfo bo) {
        ZMLog.i(getTag(), "sinkBOSwitchRequested start");

        BOObject pBo = bo.getBoSession();
        if (pBo == null) {
            return;
        }
        if (BOStateHelper.n()) {
            BOHelper.a(pBo.getBID(), 1);
        } else {
            setShowBoSwitchRequestedUI(new ZmBoStartRequestUIInfo(pBo.getBID(), BOHelper.b(bo.getMasterNodeId())));
        }
        ZMLog.i(getTag(), "sinkBOSwitchRequested end");
    }

    /**
     * Returns false whenever BOHelper.c() reports status 3 or 4; for any other status it returns
     * the result of BOHelper.a(bid, 0).
     */
    public boolean joinBO(String bid) {
        // the meeting has ended or is ending, so the room cannot be joined
        int status = BOHelper.c();
        if (status == 3 || status == 4) {
            showBOMeetingHasEndDialog();
        } else {
            return BOHelper.a(bid, 0);
        }
        return false;
    }

    /**
     * Publishes the remaining seconds only while BOHelper.c() returns 3; for any other status the
     * tick is only logged.
     */
    public void onBOStoppingTick(int leftSeconds) {
        ZMLog.d(TAG, "onBOStoppingTick() called with: leftSeconds = [" + leftSeconds + "]");
        if (BOHelper.c() != 3) {
            return;
        }
        setShowBoStoppingTick(leftSeconds);
        ZMLog.d(TAG, "sinkBOStoppingTick end ");
    }

    public boolean ismBOControllerStopTickStarted() {
        return mBOControllerStopTickStarted;
    }

    /**
     * The only way to set the flag to true; endAllBO clears it again on every call.
     */
    public void setmBOControllerStopTickStarted(boolean mBOControllerStopTickStarted) {
        this.mBOControllerStopTickStarted = mBOControllerStopTickStarted;
    }

    public ObservableValue<Boolean> getAssignCoHost() {
        return mAssignCoHost;
    }

    public ObservableValue<Boolean> getModeratorChanged() {
        return mModeratorChanged;
    }

    public ObservableValue<Boolean> getMasterConfHostOrBocontrolChanged() {
        return mMasterConfHostOrBocontrolChanged;
    }

    public ObservableValue<ZmBOStartRequestInfo> getBoStartRequest() {
        return mBoStartRequest;
    }

    public ObservableValue<ZmBOStartRequestInfo> getBoSwitchRequest() {
        return mBoSwitchRequest;
    }

    public ObservableValue<Integer> getBoStopRequest() {
        return mBoStopRequest;
    }

    public void setOnBoStoppingTick(int leftSeconds) {
        mOnBoStoppingTick.setValue(leftSeconds);
    }

    public void setShowBoStoppingTick(int leftSeconds) {
        mShowBoStoppingTick.setValue(leftSeconds);
    }

    public void setShowEndAllBoDialogInMasterConf(int countdownTime) {
        mShowEndAllBoDialogInMasterConf.setValue(countdownTime);
    }

    public void setBoRoomTitleUpdate(List<String> roomList) {
        mBoRoomTitleUpdate.setValue(roomList);
    }

    /**
     * Both onBOStartRequest and onBOSwitchRequested publish through this setter, so one observer
     * handles both kinds of request.
     */
    public void setShowBoSwitchRequestedUI(ZmBoStartRequestUIInfo info) {
        mShowBoSwitchRequestedUI.setValue(info);
    }

    public void setNeedPromptViewBOActDisclaimerDialog() {
        mNeedPromptViewBOActDisclaimerDialog.setValue(true);
    }
}
