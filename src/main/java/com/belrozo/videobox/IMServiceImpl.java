/*
 * Bridges calls that arrive through the IIMService interface to the app's singleton managers,
 * static helpers and activities, and most methods pass their arguments on unchanged. The methods
 * with logic of their own follow a few patterns. Native callbacks parse protobuf bytes before
 * dispatch. UI prompts are wrapped in ActivityTask objects and queued on ActivityTaskQueue, so
 * they run once a suitable activity is in front. Events for the conference side go out as
 * ConfBroadcastEvent broadcasts with fixed numeric ids. Bookmark sync spans OnBookmarkListPush and
 * OnBookmarkListUpdate, which share the "bookmarks", "bookmarks_net" and "bookmarks_hash"
 * preference keys and the request ID held by PTDataHelper.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.billing.SubscriptionDetailActivity;
import com.belrozo.videobox.broadcast.ZmConfBroadCastReceiver;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.WaitingRoomStatusChangeMgrOnPT;
import com.belrozo.videobox.confapp.bo.BOStatusChangeMgrOnPT;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMLaunchCallForWebStart;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.fragment.MMThreadsFragment;
import com.belrozo.videobox.kubi.KubiManager;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.markdown.MarkDownUtils;
import com.belrozo.videobox.ptapp.ChatProtos;
import com.belrozo.videobox.ptapp.ContactsMatchHelper;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IncomingCallManager;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTDataHelper;
import com.belrozo.videobox.ptapp.PTRingMgr;
import com.belrozo.videobox.ptapp.PTSettingHelper;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.VerifyCertEvent;
import com.belrozo.videobox.ptapp.ZMPTIMeetingMgr;
import com.belrozo.videobox.ptapp.ZmZRDetectManager;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.mm.BuddyNameUtil;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.VoiceRecorder;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZMSessionsMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.monitor.CmmSIPMonitorManager;
import com.belrozo.videobox.sip.server.CmmPBXCallHistoryManager;
import com.belrozo.videobox.sip.server.CmmSIPAPI;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.CmmSIPLineManager;
import com.belrozo.videobox.sip.server.CmmSIPMessageManager;
import com.belrozo.videobox.sip.server.CmmSIPNosManager;
import com.belrozo.videobox.sip.server.conference.CmmSIPConferenceManager;
import com.belrozo.videobox.util.MeetingNotificationReveiver;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.util.ZmNotificationKeyUtils;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.ZoomSubscribeRequestItem;
import com.belrozo.videobox.view.bookmark.BookmarkItem;
import com.belrozo.videobox.view.mm.MMContentFileViewerFragment;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.sticker.StickerManager;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentActivity;
import kotlin.Triple;

import us.google.protobuf.AbstractMessageLite;
import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.annotation.ZmRoute;
import us.zoom.core.data.emoji.ZMEmojiSpannableStringBuilder;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.intunelib.ZmIntuneLoginManager;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.ZmModules;
import us.zoom.proguard.ActivityTask;
import us.zoom.proguard.ActivityTaskQueue;
import us.zoom.proguard.AgeGatingTask;
import us.zoom.proguard.AlertWhenAvailableHelper;
import us.zoom.proguard.BookmarkHelper;
import us.zoom.proguard.BytesPayload;
import us.zoom.proguard.CannotStartMeetingDialog;
import us.zoom.proguard.CertPromptHelper;
import us.zoom.proguard.CmmSIPEntityBean;
import us.zoom.proguard.CodeViewFragment;
import us.zoom.proguard.CommonEmojiHelper;
import us.zoom.proguard.ConfBroadcastEvent;
import us.zoom.proguard.ConfIPCHelper;
import us.zoom.proguard.ConfProcessListener;
import us.zoom.proguard.CrashReportTask;
import us.zoom.proguard.DbEncDialog;
import us.zoom.proguard.DeviceUtil;
import us.zoom.proguard.E911Utils;
import us.zoom.proguard.EmitterDecorator;
import us.zoom.proguard.EmojiHelper;
import us.zoom.proguard.FileIntegrationHelper;
import us.zoom.proguard.FontStyleHelper;
import us.zoom.proguard.ForceUpdateDialog;
import us.zoom.proguard.GroupMemberHelper;
import us.zoom.proguard.IMCallPayload;
import us.zoom.proguard.ImageEmitterCallback;
import us.zoom.proguard.ImageUtil;
import us.zoom.proguard.IntPayload;
import us.zoom.proguard.KillConfCallback;
import us.zoom.proguard.LoginUtil;
import us.zoom.proguard.MarkDownStyleItem;
import us.zoom.proguard.MessageSyncer;
import us.zoom.proguard.NOSMgr;
import us.zoom.proguard.NetErrorDialog;
import us.zoom.proguard.PBXUtil;
import us.zoom.proguard.PendingContactSheet;
import us.zoom.proguard.PrivacyDisclaimerHelper;
import us.zoom.proguard.ProtocolBlockedTask;
import us.zoom.proguard.PushMessage;
import us.zoom.proguard.ReminderStateHelper;
import us.zoom.proguard.ResignInDialog;
import us.zoom.proguard.SelectSessionAndBuddyDialog;
import us.zoom.proguard.SelectSessionAndBuddyFragment;
import us.zoom.proguard.SendToConfPayload;
import us.zoom.proguard.ServiceActionHelper;
import us.zoom.proguard.SignToJoinOptionTask;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.SubscriptionExpiredTask;
import us.zoom.proguard.SubscriptionUtil;
import us.zoom.proguard.ToastUtil;
import us.zoom.proguard.UpgradeStatus;
import us.zoom.proguard.UpgradeUtil;
import us.zoom.proguard.VendorUtil;
import us.zoom.proguard.WebLaunchLoginTask;
import us.zoom.proguard.ZMDomainUtil;
import us.zoom.proguard.ZMPhoneSearchHelper;
import us.zoom.proguard.ZMPolicyUIHelper;
import us.zoom.proguard.ZMWebLinkFilter;
import us.zoom.proguard.ZmActivityLauncher;
import us.zoom.proguard.ZmBaseFragment;
import us.zoom.proguard.ZmChatUtils;
import us.zoom.proguard.ZmConfMgrHolder;
import us.zoom.proguard.ZmImHelper;
import us.zoom.proguard.ZmLoginHelper;
import us.zoom.proguard.ZmObjectInputStream;
import us.zoom.proguard.ZmPbxUtils;
import us.zoom.proguard.ZmPreMeetingUtils;
import us.zoom.proguard.ZmPtUtils;
import us.zoom.proguard.ZmUtils;
import us.zoom.proguard.ZmViewUtil;
import us.zoom.proguard.ZoomURLCallback;
import us.zoom.thirdparty.login.LoginType;
import us.zoom.thirdparty.login.ThirdPartyLoginFactory;
import us.zoom.thirdparty.login.sso.SsoUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The route annotation registers this class as the IIMService implementation under group
 * "videobox" and path "/imcommon/IMService". It has no instance fields, so every instance behaves
 * the same and all shared state lives in the singletons it reaches.
 */
@ZmRoute(group = "videobox", name = "IIMService", path = "/imcommon/IMService")
public class IMServiceImpl implements IIMService {

    /**
     * Log tag for every ZMLog call in this class. It is also passed as the fragment tag when the
     * tablet session-and-buddy dialog is shown.
     */
    private static final String TAG = "IMServiceImpl";

    /**
     * Handles a pushed bookmark list in two independent stages. Stage one runs only when the
     * pushed hash differs from the stored "bookmarks_hash": it rebuilds "bookmarks_net" from the
     * push, saves the new hash and notifies the conference side over IPC. Stage two runs whenever
     * PTDataHelper still allows the one-time upload of legacy "bookmarks", even when stage one was
     * skipped because the hash was unchanged.
     */
    @Override
    public void OnBookmarkListPush(PTAppProtos.BookmarkList bookmarkList) {
        ZMLog.d(TAG, StringBuilderHelper.newBuilder("OnBookmarkListPush:").append(bookmarkList.toString()).toString());
        String lastHash = PreferenceUtil.readStringValue("bookmarks_hash", "");
        String currentHash = bookmarkList.getHash();
        // Equal hashes mean the push carries nothing new for the cached net list, so stage one is
        // skipped entirely.
        if (!currentHash.equals(lastHash)) {

            //------update  net data------------
            ZMLog.w(TAG, "OnBookmarkListPush: update net data");
            List<PTAppProtos.BookmarkInfo> bookmarksList = bookmarkList.getBookmarksList();
            ArrayList<BookmarkItem> newBookmarks = new ArrayList<BookmarkItem>();
            // A null or empty pushed list still reaches the save below. A push with a new hash and
            // no bookmarks therefore replaces the cached net list with an empty one.
            if (bookmarksList != null && bookmarksList.size() > 0) {
                for (PTAppProtos.BookmarkInfo bookmarkInfo : bookmarksList) {
                    // Entries are copied in push order. The isValid filter that the upload path
                    // applies is not used here.
                    BookmarkItem bookmarkItem = new BookmarkItem(bookmarkInfo.getName(), bookmarkInfo.getUrl());
                    newBookmarks.add(bookmarkItem);
                }

            }
            // The list is written before the hash, so the stored hash only moves forward after the
            // list it describes has been saved.
            BookmarkHelper.saveBookmarks("bookmarks_net", newBookmarks);
            PreferenceUtil.saveStringValue("bookmarks_hash", currentHash);
            // An IPC failure is caught and logged after both saves have happened. The new hash
            // stays stored, so the same push will not run stage one again or retry the
            // notification.
            try {
                ConfIPCHelper.getInstance().sendBookmarksUpdated();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "OnBookmarkListPush failed ");

            }
        }


        // The flag is cleared before the legacy list is read. The upload is therefore attempted at
        // most once each time the flag is set, even when no legacy data exists or the native call
        // returns null.
        if (PTDataHelper.getInstance().isCanUpOldBookMarkData()) {
            PTDataHelper.getInstance().setCanUpOldBookMarkData(false);
            ArrayList<BookmarkItem> oldBookmarks = BookmarkHelper.loadBookmarks("bookmarks");
            if (oldBookmarks != null && oldBookmarks.size() > 0) {
                ZMLog.d(TAG, StringBuilderHelper.newBuilder("OnBookmarkListPush: has old data, size() = ").append(oldBookmarks.size()).toString());
                // The request merges the cached net list first and the legacy list after it.
                // Example: 2 net entries and 3 legacy entries, one of them invalid, produce a
                // request carrying 4 bookmarks, with the net ones first.
                ArrayList<BookmarkItem> requestAllBookmarks = new ArrayList<BookmarkItem>();
                ArrayList<BookmarkItem> oldNetBookmarks = BookmarkHelper.loadBookmarks("bookmarks_net");
                if (oldNetBookmarks != null) {
                    requestAllBookmarks.addAll(oldNetBookmarks);
                }
                requestAllBookmarks.addAll(oldBookmarks);
                PTAppProtos.BookmarkListRequestInfo.Builder requestBuilder = PTAppProtos.BookmarkListRequestInfo.newBuilder();
                requestBuilder.setType(0);

                // The hash is read again because stage one may have just saved a newer one.
                // safeString keeps a null out of the builder, since protobuf builder setters
                // reject null.
                lastHash = PreferenceUtil.readStringValue("bookmarks_hash", "");
                requestBuilder.setHash(StringUtil.safeString(lastHash));

                for (BookmarkItem bookmarkItem : requestAllBookmarks) {
                    // Items that fail isValid are dropped from the request without any log.
                    if (!bookmarkItem.isValid()) {
                        continue;
                    }

                    PTAppProtos.BookmarkInfo.Builder bookmarkItemBuilder = PTAppProtos.BookmarkInfo.newBuilder();
                    bookmarkItemBuilder.setName(bookmarkItem.getItemName());
                    bookmarkItemBuilder.setUrl(bookmarkItem.getItemUrl());
                    requestBuilder.addBookmarks(bookmarkItemBuilder.build());

                }

                PTAppProtos.BookmarkListRequestInfo requestInfo = requestBuilder.build();
                byte[] ret = requestInfo.toByteArray();
                PTApp pTApp = PTApp.getInstance();
                // The serialized request goes to the native layer, which returns the parsed
                // result. Only a non-null result stores its request ID, and OnBookmarkListUpdate
                // needs that ID to finish the upload. With a null result no ID is recorded, so
                // that callback cannot clear the legacy data.
                PTAppProtos.UpdateBookMarkListResult bookMarkListResult = pTApp.updateBookMarkListAndParseResult(ret);
                if (bookMarkListResult != null) {
                    ZMLog.w(TAG, StringBuilderHelper.newBuilder("OnBookmarkListPush: old data, result:").append(bookMarkListResult.toString()).toString());
                    PTDataHelper.getInstance().setRequestID(bookMarkListResult.getRequestID());
                }

            }

        }

    }

    /**
     * Completes the legacy upload started in OnBookmarkListPush. A reply counts only when its
     * result code is 0 and its request ID matches the one stored in PTDataHelper. Any other reply,
     * including one for a different request, leaves every stored list and key untouched.
     */
    @Override
    public void OnBookmarkListUpdate(PTAppProtos.UpdateBookMarkListResult bookMarkListResult) {
        ZMLog.d(TAG, StringBuilderHelper.newBuilder("OnBookmarkListUpdate:").append(bookMarkListResult.toString()).toString());

        if (bookMarkListResult.getResult() == 0 && StringUtil.isSameString(bookMarkListResult.getRequestID(), PTDataHelper.getInstance().getRequestID())) {
            ZMLog.w(TAG, "OnBookmarkListUpdate: remove old data ");
            // The stored request ID is cleared first, so this completion is tied to the one
            // request that produced it.
            PTDataHelper.getInstance().setRequestID(null);
            // Whatever BookmarkHelper.getAllBookmarks returns becomes the new cached net list.
            ArrayList<BookmarkItem> oldBookmarks = BookmarkHelper.getAllBookmarks();
            BookmarkHelper.saveBookmarks("bookmarks_net", oldBookmarks);
            // The legacy key is then overwritten with null, so it no longer holds the entries that
            // were just uploaded.
            PreferenceUtil.saveStringValue("bookmarks", null);

        }


    }

    /**
     * SsoUtil combines domain, id and password into one formatted string. That string is wrapped
     * in an SSO bundle, and an SSO login object from ThirdPartyLoginFactory starts login on the
     * given activity, using the login extras ZmUtils builds for that activity.
     */
    @Override
    public void ThirdPartyLoginFactory_login(Activity activity, String domain, String id, String password) {

        String extra = SsoUtil.formatUrl(domain, id, password);

        ThirdPartyLoginFactory.build(LoginType.Sso,
                ThirdPartyLoginFactory.buildSsoBundle(extra))
                .login(activity, ZmUtils.getLoginExtras(activity));
    }


    @Override
    public byte[] ImageUtil_getPreviewImgData(String img, int savedImgSize) {
        return ImageUtil.getPreviewImgData(img, savedImgSize);
    }

    /**
     * Parses the detection response and passes it to ZmZRDetectManager together with an error
     * code, and that manager's boolean becomes the result. Null or empty bytes skip parsing and
     * report code 10 with a null response. Bytes that fail to parse return false without calling
     * the manager. Otherwise the response's own error code is passed along.
     */
    @Override
    public boolean OnDetectZoomRoomImpl(String macAddress, byte[] inData) {
        PTAppProtos.DetectZoomRoomResponse response = null;
        try {
            if (inData != null && inData.length != 0)
                response = PTAppProtos.DetectZoomRoomResponse.parseFrom(inData);
        } catch (InvalidProtocolBufferException e) {
            return false;
        }
        if (response == null)
            return ZmZRDetectManager.getInstance().onDetectZoomRoom(macAddress, 10, response);
        else
            return ZmZRDetectManager.getInstance().onDetectZoomRoom(macAddress, response.getErrCode(), response);
    }

    /**
     * Null or empty bytes hand a null list to ZmZRMgr. Bytes that fail to parse land in the empty
     * catch, so the manager is not called for them.
     */
    @Override
    public void OnListPersonalZoomRoomsImpl(String requesterID, int requestType, byte[] responseBuf) {
        PTAppProtos.PZRInfoList pzrList = null;
        try {
            if (responseBuf != null && responseBuf.length != 0)
                pzrList = PTAppProtos.PZRInfoList.parseFrom(responseBuf);
            ZmZRMgr.getInstance().onListPersonalZoomRooms(pzrList);
        } catch (InvalidProtocolBufferException e) {
        }
    }

    /**
     * Runs after the native PBX user-info query finishes. The extension is pushed to the Mainboard
     * whenever both the mainboard and the cloud PBX info exist, whatever pbxEnabled says. The line
     * manager is told only when pbxEnabled is true. When PBXUtil asks for another check, mobile
     * phone use is switched on and a check is scheduled with 1000L, the same argument
     * CmmSIPCallManager_checkUserPbxInfoShort passes.
     */
    @Override
    public void OnRequestDoneForQueryPBXUserInfoImpl(boolean pbxEnabled) {
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard != null) {
            PhoneProtos.CloudPBX pbx = CmmSIPCallManager.getInstance().getCloudPBXInfo();
            if (pbx != null)
                mainboard.setPBXExtensionNumber(pbx.getExtension());
        }
        if (pbxEnabled) {
            CmmSIPLineManager.getInstance().onPBXUserInfoQueried();
        }

        if (PBXUtil.needCheckPBXUserInfo()) {
            CmmSIPCallManager.getInstance().onMobileZoomPhoneUseEnabled(true);
            CmmSIPCallManager.getInstance().checkUserPbxInfo(1000L);
        }

    }

    /**
     * Queues the start of a web-launched meeting instead of running it at once. ActivityTaskQueue
     * decides when run is called, and the overrides below limit the host to IMActivity.
     */
    @Override
    public void PTUI_DoWebStart() {

        ActivityTask task = new ActivityTask("launchCallForWebStart") {

            @Override
            public void run(ZMActivity activity) {
                if (activity == null) {
                    return;
                }
                ZMLaunchCallForWebStart launch = new ZMLaunchCallForWebStart();
                // startConfrence returns an int code. Code 8 is the only value acted on here: it
                // opens the force-update dialog on the same activity. Every other code is ignored.
                int result = launch.startConfrence(activity);
                if (result == 8) {
                    ForceUpdateDialog.show(activity.getSupportFragmentManager());
                }
            }

            @Override
            public boolean isOtherProcessSupported() {
                return false;
            }


            @Override
            public boolean isValidActivity(String clsName) {

                // Only IMActivity qualifies as host. ActivityTask's default rule is not consulted.
                return IMActivity.class.getName().equals(clsName);
            }
        };
        ActivityTaskQueue.getInstance().addTask(task);
    }

    /**
     * Unsubscribes are sent to ZoomMessenger only for subscription type 3 and only while a
     * messenger exists, so any other type sends nothing. The JID of the paired room from ZmZRMgr
     * is first removed from users, compared without case. Example: with users [a@x, ROOM@x] and
     * paired JID room@x, only a@x is sent. When there is no paired room or its JID is empty, the
     * list goes out unfiltered.
     */
    @Override
    public void TPV2_UnsubscribePresence(List<String> users, int SubscriptionType) {

        ZoomMessenger zoom = PTApp.getInstance().getZoomMessenger();
        if (zoom != null && SubscriptionType == 3) {
            String paredJid = null;
            ZmZRMgr.PairedRoomInfo pairedRoomInfo = ZmZRMgr.getInstance().getPairedZRInfo();
            if (pairedRoomInfo != null)
                paredJid = pairedRoomInfo.getRoomJid();
            if (!StringUtil.isEmptyOrNull(paredJid)) {
                // Removal goes through the iterator, so users must be a mutable list, and the
                // caller sees the shortened list afterwards.
                Iterator<String> iterator = users.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equalsIgnoreCase(paredJid)) {
                        iterator.remove();
                    }
                }

            }
            zoom.TPV2_UnsubscribePresence(users);
        }
    }

    /**
     * Queues a toast saying that a pending contact cannot join a group. Launcher and login
     * activities are refused as hosts, and every other class falls back to ActivityTask's default
     * rule. The task reports another process at the front whenever ConfIPCHelper says the
     * conference UI is in front.
     */
    @Override
    public void alertRejectPendingContactJoinGroup(final IMProtos.EmailUserInfo userInfo, final String name) {
        ActivityTask task = new ActivityTask("RejectPendingContact") {
            @Override
            public boolean isValidActivity(String clsName) {
                if (LauncherActivity.class.getName().equals(clsName)
                        || LoginActivity.class.getName().equals(clsName)) {
                    return false;
                }
                return super.isValidActivity(clsName);
            }

            @Override
            public void run(ZMActivity activity) {
                if (activity == null) {
                    return;
                }
                String msg = activity.getString(R.string.zm_mm_lbl_pending_contact_can_not_join_218927, name);
                // Reason 6 swaps in the reach-max string resource, and every other reason keeps
                // the general message. Both strings take name as their argument.
                if (userInfo.getJoinGroupNotAllowedReason() == 6) {
                    msg = activity.getString(R.string.zm_mm_lbl_pending_contact_can_not_join_reach_max_218927, name);
                }
                // The toast uses the activity as its context and passes 1 as the duration
                // argument.
                ToastUtil.showToast(activity, msg, 1);
            }

            @Override
            public boolean hasAnotherProcessAtFront() {
                return ConfIPCHelper.getInstance().isInFront();
            }
        };
        ActivityTaskQueue.getInstance().addTask(task);
    }

    /**
     * Opens WelcomeActivity from the given activity, passing false for both flags, and then
     * finishes that activity.
     */
    @Override
    public void afterLogout(ZMActivity activity, boolean purgeSDKData, boolean autoLogin) {
        WelcomeActivity.show(activity, false, false);
        activity.finish();

    }


    /**
     * Returns false both when no Mainboard exists yet and when it exists but has not been
     * initialized.
     */
    @Override
    public boolean isMainboardInitialized() {
        Mainboard mainboard = Mainboard.getMainboard();
        return mainboard != null && mainboard.isInitialized();
    }

    /**
     * Uses the same null guard as the method above, then asks the SDK mainboard whether its
     * conference app was created.
     */
    @Override
    public boolean isSDKConfAppCreated() {
        Mainboard mainboard = Mainboard.getMainboard();
        return mainboard != null && mainboard.getSdkMainBoard().isSDKConfAppCreated();
    }

    /**
     * When the application instance is missing, the method logs an error and returns without
     * killing anything. Otherwise the reason and the shutdown flag go to the application
     * unchanged.
     */
    @Override
    public void killConfInPtForWait(KillConfCallback reason, boolean shutdown) {
        VideoBoxApplication core = VideoBoxApplication.getInstance();
        if (core == null) {
            ZMLog.e(TAG, "forceLeaveCurrentCall videoBoxApplication is null");
            return;
        }
        core.killConfInPtForWait(reason, shutdown);
    }

    @Override
    public void MMThreadsFragment_showMsgContextInActivity(ZMActivity activity, MMContentMessageAnchorInfo dataObj) {
        MMThreadsFragment.showMsgContextInActivity(activity, dataObj);
    }

    /**
     * Chooses the presentation by device form. Tablets get SelectSessionAndBuddyDialog on the
     * fragment manager of type 1, with TAG as its tag. Phones get a full
     * SelectSessionAndBuddyFragment hosted by zmBaseFragment. Both calls pass false as their final
     * flag.
     */
    @Override
    public void MMSelectSessionAndBuddyFragment_showAsFragment(ZmBaseFragment zmBaseFragment, String title, Bundle args, boolean filterMySelf, boolean filterMyNoteSession, boolean filterE2ESession, int requestCode, boolean singleChoiceMode) {
        if (DeviceUtil.isTablet(VideoBoxApplication.getNonNullInstance()))
            SelectSessionAndBuddyDialog.show(zmBaseFragment.getFragmentManagerByType(1), TAG, args, filterMySelf, filterMyNoteSession, filterE2ESession, requestCode, singleChoiceMode, false);
        else
            SelectSessionAndBuddyFragment.showAsFragment(zmBaseFragment, args, filterMySelf, filterMyNoteSession,
                    requestCode, singleChoiceMode, false);

    }

    @Override
    public void MMContentFileViewerFragment_showAsActivity(ZMActivity activity, String sessionId, String fileId, String msgId, long fileIndex, String viewType, int requestCode) {
        MMContentFileViewerFragment.showAsActivity(activity, sessionId, fileId, msgId, fileIndex, viewType, requestCode);
    }


    /**
     * Serializes the key info for the given PSN and SPSN with toByteArray. When
     * ZmNotificationKeyUtils has nothing for that pair, null is returned, so native callers must
     * handle a null array.
     */
    @Override
    public byte[] SinkNativePushNotification_GetKeyInfoImpl(String psn, String spsn) {
        AbstractMessageLite keyData = ZmNotificationKeyUtils.getKeyInfo(psn, spsn);
        if (keyData != null) {
            return keyData.toByteArray();
        }
        return null;
    }

    /**
     * Both ZmPreMeetingUtils bridges pass their arguments straight to the static helpers of the
     * same name.
     */
    @Override
    public void ZmPreMeetingUtils_checkNotifiMeetingCall(ZMActivity activity) {
        ZmPreMeetingUtils.checkNotifiMeetingCall(activity);
    }

    @Override
    public void ZmPreMeetingUtils_joinOnZoomResult(ZMActivity activity, String meetingResults, String meetingID, String meetingPassword, int displayName, int pairCode) {
        ZmPreMeetingUtils.joinOnZoomResult(activity, meetingResults, meetingID, meetingPassword, displayName, pairCode);
    }

    /**
     * Each EmitterDecorator_* method that follows calls the static EmitterDecorator method of the
     * same name and returns its boolean. Most take the target builder and the original text. The
     * link, mailto, mention, profile and SIP variants add the raw data string, and the two image
     * variants also take the host TextView and a callback.
     */
    @Override
    public boolean EmitterDecorator_emitterBold(SpannableStringBuilder ssb, SpannableStringBuilder originalSsb) {
        return EmitterDecorator.emitterBold(ssb, originalSsb);
    }

    @Override
    public boolean EmitterDecorator_emitterHyperLink(SpannableStringBuilder ssb, SpannableStringBuilder originalText, String data) {
        return EmitterDecorator.emitterHyperLink(ssb, originalText, data);
    }

    @Override
    public boolean EmitterDecorator_emitterImage(SpannableStringBuilder ssb, SpannableStringBuilder originalText, TextView pbTextView, String data, ImageEmitterCallback dataObj) {
        return EmitterDecorator.emitterImage(ssb, originalText, pbTextView, data, dataObj);
    }

    @Override
    public boolean EmitterDecorator_emitterItalic(SpannableStringBuilder ssb, SpannableStringBuilder originalSsb) {

        return EmitterDecorator.emitterItalic(ssb, originalSsb);
    }

    @Override
    public boolean EmitterDecorator_emitterLargeImage(SpannableStringBuilder ssb, SpannableStringBuilder originalText, TextView pbTextView, String data, ImageEmitterCallback dataObj) {
        return EmitterDecorator.emitterLargeImage(ssb, originalText, pbTextView, data, dataObj);
    }

    @Override
    public boolean EmitterDecorator_emitterMailto(SpannableStringBuilder ssb, SpannableStringBuilder originalText, String data) {

        return EmitterDecorator.emitterMailto(ssb, originalText, data);
    }

    @Override
    public boolean EmitterDecorator_emitterMentionLink(SpannableStringBuilder ssb, SpannableStringBuilder originalText, String data) {
        return EmitterDecorator.emitterMentionLink(ssb, originalText, data);
    }

    @Override
    public boolean EmitterDecorator_emitterMonospace(SpannableStringBuilder ssb, SpannableStringBuilder originalSsb) {

        return EmitterDecorator.emitterMonospace(ssb, originalSsb);
    }

    @Override
    public boolean EmitterDecorator_emitterProfileLink(SpannableStringBuilder ssb, SpannableStringBuilder originalText, String data) {

        return EmitterDecorator.emitterProfileLink(ssb, originalText, data);
    }

    @Override
    public boolean EmitterDecorator_emitterQuotes(SpannableStringBuilder ssb, SpannableStringBuilder originalSsb) {

        return EmitterDecorator.emitterQuotes(ssb, originalSsb);
    }


    /**
     * This overload pair takes a color and a single builder instead of target and original text,
     * and it resolves to EmitterDecorator's matching color overloads.
     */
    @Override
    public boolean EmitterDecorator_emitterMonospace(int colorRGB, SpannableStringBuilder spSendGuess) {

        return EmitterDecorator.emitterMonospace(colorRGB, spSendGuess);

    }

    @Override
    public boolean EmitterDecorator_emitterQuotes(int colorRGB, SpannableStringBuilder spSendGuess) {

        return EmitterDecorator.emitterQuotes(colorRGB, spSendGuess);
    }


    @Override
    public boolean EmitterDecorator_emitterSipcall(SpannableStringBuilder ssb, SpannableStringBuilder originalText, String data) {

        return EmitterDecorator.emitterSipcall(ssb, originalText, data);
    }

    @Override
    public boolean EmitterDecorator_emitterStrikethrough(SpannableStringBuilder ssb, SpannableStringBuilder originalSsb) {

        return EmitterDecorator.emitterStrikethrough(ssb, originalSsb);
    }


    /**
     * Two LoginUtil.launchLogin overloads are bridged here: one takes the user's input and a flag,
     * the other takes two booleans. Java picks the target by parameter types.
     */
    @Override
    public void LoginUtil_launchLogin(String userInput, boolean showCtg) {
        LoginUtil.launchLogin(userInput, showCtg);
    }

    @Override
    public void LoginUtil_launchLogin(boolean networkIncorrectEmailOn, boolean saml) {

        LoginUtil.launchLogin(networkIncorrectEmailOn, saml);

    }

    /**
     * A null activity returns at once, so nothing is shown. Otherwise the three-argument
     * showAsActivity opens the viewer for the session.
     */
    @Override
    public void MMContentFileViewerFragment_showAsActivity(ZMActivity activity, String sessionId, int requestCode) {
        if(activity == null) {
            return ;
        }

        MMContentFileViewerFragment.showAsActivity(activity, sessionId, requestCode);
    }

    /**
     * The ZmPbxUtils formatting bridges pass their arguments straight through. The two overloads
     * of formatPhoneNumber here differ only in whether an area code and an extension are passed
     * along.
     */
    @Override
    public String ZmPbxUtils_formatPhoneNumber(String number, boolean doNotTran) {

        return ZmPbxUtils.formatPhoneNumber(number, doNotTran);
    }

    @Override
    public String ZmPbxUtils_formatPhoneNumberAsE164(String countryCode, String areaCode, String number) {

        return ZmPbxUtils.formatPhoneNumberAsE164(countryCode, areaCode, number);
    }

    /**
     * Country-code lookup is left to ZmPtUtils with the caller's context.
     */
    @Override
    public CountryCodeItem ZmPtUtils_getDefaultAutoCallCountryCode(Context context) {

        return ZmPtUtils.getDefaultAutoCallCountryCode(context);

    }

    @Override
    public String ZmPbxUtils_formatPhoneNumber(String number, String areaCode, String extension, boolean doNotTran) {

        return ZmPbxUtils.formatPhoneNumber(number, areaCode, extension, doNotTran);
    }

    @Override
    public void ZMCodeViewFragment_showAsFragment(ZMActivity activity, String sessionid, String msgId, File file, String shortName) {
        CodeViewFragment.showAsFragment(activity, sessionid, msgId, file, shortName);
    }


    /**
     * The three domain bridges read or initialize values in ZMDomainUtil. The init call takes the
     * platform int as given.
     */
    @Override
    public String ZMDomainUtil_getMainDomain() {

        return ZMDomainUtil.getMainDomain();
    }

    @Override
    public String ZMDomainUtil_getWebDomain() {

        return ZMDomainUtil.getWebDomain();
    }

    @Override
    public void ZMDomainUtil_initMainDomain(int ptPlatform) {

        ZMDomainUtil.initMainDomain(ptPlatform);

    }

    @Override
    public void ZMNetErrorDialog_showDialog(ZMActivity activity, int showStatus) {
        NetErrorDialog.show(activity, showStatus);
    }

    /**
     * Both flags are set on the ZMPTIMeetingMgr singleton, and the setter names are kept as the
     * manager spells them.
     */
    @Override
    public void ZMPTIMeetingMgr_setmIsPullingCalendarIntegrationConfig(boolean pulling) {


        ZMPTIMeetingMgr.getInstance().setmIsPullingCalendarIntegrationConfig(pulling);
    }

    @Override
    public void ZMPTIMeetingMgr_setmIsPullingCloudMeetings(boolean pulling) {

        ZMPTIMeetingMgr.getInstance().setmIsPullingCloudMeetings(pulling);

    }

    /**
     * The return type is Object, so callers must cast to whatever ZMPhoneSearchHelper gives back.
     * This lookup and the two after it use the number exactly as passed.
     */
    @Override
    public Object ZMPhoneSearchHelper_getBuddyByNumberWithCache(String pbxNumber) {
        return ZMPhoneSearchHelper.getInstance().getBuddyByNumberWithCache(pbxNumber);
    }

    @Override
    public Object ZMPhoneSearchHelper_getBuddyFromWebSearchResultCache(String pbxNumber) {

        return ZMPhoneSearchHelper.getInstance().getBuddyFromWebSearchResultCache(pbxNumber);
    }

    @Override
    public String ZMPhoneSearchHelper_getDisplayNameByNumber(String number) {

        return ZMPhoneSearchHelper.getInstance().getDisplayNameByNumber(number);
    }

    /**
     * Unlike the lookups above, the number goes through ZmPbxUtils.normalizeNumber before the
     * cached search, so the search runs on the normalized form.
     */
    @Override
    public String ZMPhoneSearchHelper_getDisplayNameWithCache(String pbxNumber, boolean ignoreContactMatch) {

        return ZMPhoneSearchHelper.getInstance().getDisplayNameWithCache(ZmPbxUtils.normalizeNumber(pbxNumber), ignoreContactMatch);
    }

    /**
     * This lookup is also normalized first, the same way as the display-name lookup.
     */
    @Override
    public Object ZMPhoneSearchHelper_getIMAddrBookItemByNumber(String pbxNumber) {

        return ZMPhoneSearchHelper.getInstance().getIMAddrBookItemByNumber(ZmPbxUtils.normalizeNumber(pbxNumber));

    }

    @Override
    public boolean ZMPolicyUIHelper_isDisableDirectShare() {
        return ZMPolicyUIHelper.isDisableDirectShare();
    }

    @Override
    public boolean ZMPolicyUIHelper_isForceMicrosoftLogin() {
        return ZMPolicyUIHelper.isForceMicrosoftLogin();
    }

    /**
     * Both service bridges send an action to PTService through
     * ServiceActionHelper.doServiceActionInFront. They differ only in ACTION_START_FOREGROUND
     * versus ACTION_STOP_FOREGROUND.
     */
    @Override
    public void ZMServiceHelper_doServiceActionInFrontStartForeground() {
        ServiceActionHelper.doServiceActionInFront(PTService.ACTION_START_FOREGROUND, PTService.class);
    }

    @Override
    public void ZMServiceHelper_doServiceActionInFrontStopForeground() {
        ServiceActionHelper.doServiceActionInFront(PTService.ACTION_STOP_FOREGROUND, PTService.class);
    }

    /**
     * The ZMSessionsMgr bridges pass offline-message completion, clearing and unread-count
     * readiness to the singleton.
     */
    @Override
    public void ZMSessionsMgr_Indicate_LoginOfflineMessageFinished() {
        ZMSessionsMgr.getInstance().Indicate_LoginOfflineMessageFinished();
    }

    @Override
    public void ZMSessionsMgr_Indicate_SessionOfflineMessageFinished(String sessionId) {
        ZMSessionsMgr.getInstance().Indicate_SessionOfflineMessageFinished(sessionId);
    }

    @Override
    public void ZMSessionsMgr_clear() {
        ZMSessionsMgr.getInstance().clear();
    }

    @Override
    public void ZMSessionsMgr_onChatSessionUnreadCountReady(List<String> entryList) {
        ZMSessionsMgr.getInstance().onChatSessionUnreadCountReady(entryList);
    }

    @Override
    public void ZMWebLinkFilter_filter(TextView pbTextView) {
        ZMWebLinkFilter.filter(pbTextView);
    }

    @Override
    public void ZmZRDetectManager_onUltraSoundDetectReturnPairCode(String pairCode) {
        ZmZRDetectManager.getInstance().onUltraSoundDetectReturnPairCode(pairCode);
    }

    /**
     * The ZmIMUtils_* bridges reach two helpers. Voice record time and the announcer, MIO-limit,
     * reaction, reply and room checks go to GroupMemberHelper. Chat permission and the
     * deactivated-or-terminated check go to ZmChatUtils.
     */
    @Override
    public String ZmIMUtils_getVoiceRecordTime(long milliseconds) {
        return GroupMemberHelper.getVoiceRecordTime(milliseconds);
    }

    @Override
    public boolean ZmIMUtils_isAnnouncer(String sessionId) {
        return GroupMemberHelper.isAnnouncer(sessionId);
    }

    @Override
    public boolean ZmIMUtils_isCanChat(String session) {
        return ZmChatUtils.isCanChat(session);
    }

    @Override
    public boolean ZmIMUtils_isDeactivatedOrTerminatedSession(String sessionId) {
        return ZmChatUtils.isDeactivatedOrTerminatedSession(sessionId);
    }

    @Override
    public boolean ZmIMUtils_isMioLimitChat(String groupId) {
        return GroupMemberHelper.isMioLimitChat(groupId);
    }

    @Override
    public boolean ZmIMUtils_isReactionEnable() {
        return GroupMemberHelper.isReactionEnable();
    }

    @Override
    public boolean ZmIMUtils_isReplyEnable() {
        return GroupMemberHelper.isReplyEnable();
    }

    @Override
    public boolean ZmIMUtils_isZoomRoom(String jid) {
        return GroupMemberHelper.isZoomRoom(jid);
    }

    /**
     * The first-E2E-message flag is read and written per session ID on the ZmImHelper singleton.
     */
    @Override
    public boolean ZmImHelper_getIsFirstE2EP2PMsg(String sessionID) {

        return ZmImHelper.getInstance().getIsFirstE2EP2PMsg(sessionID);

    }

    @Override
    public void ZmImHelper_setIsFirstE2EP2PMsg(String sessionID, boolean isChanged, boolean isNew) {

        ZmImHelper.getInstance().setIsFirstE2EP2PMsg(sessionID, isChanged, isNew);
    }

    /**
     * Login and logout are handed to the ZmIntuneLoginManager singleton, and login receives the
     * caller's activity.
     */
    @Override
    public void ZmIntuneLoginManager_doLogin(ZMActivity activity) {
        ZmIntuneLoginManager.getInstance().doLogin(activity);
    }

    @Override
    public void ZmIntuneLoginManager_doLogout() {
        ZmIntuneLoginManager.getInstance().doLogout();
    }

    /**
     * Each login-type check passes the int type to the ZmLoginHelper static of the same name.
     */
    @Override
    public boolean ZmLoginHelper_isTypeSupportFavoriteContacts(int type) {
        return ZmLoginHelper.isTypeSupportFavoriteContacts(type);
    }

    @Override
    public boolean ZmLoginHelper_isTypeSupportMyMeetings(int type) {
        return ZmLoginHelper.isTypeSupportMyMeetings(type);
    }

    @Override
    public boolean ZmLoginHelper_isTypeSupportMyProfileWebPage(int type) {
        return ZmLoginHelper.isTypeSupportMyProfileWebPage(type);

    }

    @Override
    public boolean ZmLoginHelper_isUseZoomLogin(int type) {

        return ZmLoginHelper.isUseZoomLogin(type);
    }

    /**
     * Both store bridges supply the application instance as the Context and return
     * ZmNotificationKeyUtils' boolean.
     */
    @Override
    public boolean ZmNotificationKeyUtils_storePSN(PTAppProtos.MobileNotificationKey PSNInfo) {
        return ZmNotificationKeyUtils.storePSN(VideoBoxApplication.getNonNullInstance(), PSNInfo);
    }

    @Override
    public boolean ZmNotificationKeyUtils_storeSPSN(PTAppProtos.MobileNotificationKey SPSNInfo) {
        return ZmNotificationKeyUtils.storeSPSN(VideoBoxApplication.getNonNullInstance(), SPSNInfo);
    }

    /**
     * A null number returns an empty string without calling ZmPbxUtils.
     */
    @Override
    public String ZmPbxUtils_formatPhoneNumberAsE123(String number) {
        return number == null ? "" : ZmPbxUtils.formatPhoneNumberAsE123(number);
    }

    /**
     * The remaining ZmPbxUtils checks and list formatting pass their arguments through unchanged.
     */
    @Override
    public List<String> ZmPbxUtils_formatPhoneNumbers(List<String> phoneNumbers) {
        return ZmPbxUtils.formatPhoneNumbers(phoneNumbers);
    }

    @Override
    public int ZmPbxUtils_getSipNumberType(String sipNumber) {
        return ZmPbxUtils.getSipNumberType(sipNumber);
    }

    @Override
    public boolean ZmPbxUtils_isE164Format(String number) {

        return ZmPbxUtils.isE164Format(number);
    }

    @Override
    public boolean ZmPbxUtils_isExtensionNumber(String number) {
        return ZmPbxUtils.isExtensionNumber(number);
    }

    @Override
    public boolean ZmPbxUtils_isNumberMatched(String numberA, String numberB, boolean ignoreCountry) {
        return ZmPbxUtils.isNumberMatched(numberA, numberB);
    }

    @Override
    public boolean ZmPbxUtils_isWhiteListNumber(String e164formatNumber) {
        return ZmPbxUtils.isWhiteListNumber(e164formatNumber);
    }

    /**
     * Dark-mode state and color mapping are looked up in ZmUtils, and the color goes in as an int.
     */
    @Override
    public boolean ZmUtils_isDarkMode() {
        return ZmUtils.isDarkMode();
    }

    @Override
    public int ZmUtils_getDarkModeColor(int lihgtColor) {
        return ZmUtils.getDarkModeColor(lihgtColor);
    }

    @Override
    public String[] ZmUtils_getAuthenticator() {
        return ZmUtils.getAuthenticator();
    }

    @Override
    public void ZmUtils_printFunctionCallStack(String msg) {

        ZmUtils.printFunctionCallStack(msg);
    }

    /**
     * The TextView is given to ZmViewUtil together with the callback, which receives the hooked
     * URLs.
     */
    @Override
    public void ZmViewUtil_hookZoomURL(TextView pbTextView, ZoomURLCallback zoomURLCallback) {

        ZmViewUtil.hookZoomURL(pbTextView, zoomURLCallback);
    }




    /**
     * The three ZmZRMgr bridges pass presence changes and device-list refresh and update calls to
     * the singleton.
     */
    @Override
    public void ZmZRMgr_Indicate_BuddyPresenceChanged(String jid) {
        ZmZRMgr.getInstance().Indicate_BuddyPresenceChanged(jid);
    }

    @Override
    public void ZmZRMgr_onMyDeviceListUpdate() {
        ZmZRMgr.getInstance().onMyDeviceListUpdate();
    }

    @Override
    public void ZmZRMgr_refreshMyDeviceList() {
        ZmZRMgr.getInstance().refreshMyDeviceList();
    }

    /**
     * Registration goes through getNonNullInstance, while removeConfProcessListener below
     * tolerates a missing application.
     */
    @Override
    public void addConfProcessListener(ConfProcessListener listener) {
        VideoBoxApplication.getNonNullInstance().addConfProcessListener(listener);
    }

    /**
     * This is the fixed limit of 3 used by processGiftFreeMeeting. Only gift times strictly
     * between 0 and this value open the free-meeting end screen.
     */
    @Override
    public int AUTO_UPGRADE_FREE_MEETING_TIMES() {

        return 3;
    }

    /**
     * The three AlertWhenAvailableHelper bridges take a session ID and reach the singleton.
     */
    @Override
    public boolean AlertWhenAvailableHelper_isInAlertQueen(String session) {
        return AlertWhenAvailableHelper.getInstance().isInAlertQueen(session);
    }

    @Override
    public void AlertWhenAvailableHelper_refreshRingBellOnUI(String session) {
        AlertWhenAvailableHelper.getInstance().refreshRingBellOnUI(session);
    }

    @Override
    public void AlertWhenAvailableHelper_showAlertNotification(String session) {
        AlertWhenAvailableHelper.getInstance().showAlertNotification(session);
    }

    @Override
    public void BOStatusChangeMgrOnPT_handleStatusChangeCompeleted() {
        BOStatusChangeMgrOnPT.getInstance().handleStatusChangeCompeleted();
    }

    /**
     * Every ZMBuddySyncInstance_* method passes its arguments unchanged to the singleton returned
     * by getInsatance. Together they cover blocked users, buddy groups and members, presence,
     * vCard readiness, subscription requests, removals and full refreshes.
     */
    @Override
    public void ZMBuddySyncInstance_Indicate_BlockedUsersAdded(List<String> users) {
        ZMBuddySyncInstance.getInsatance().Indicate_BlockedUsersAdded(users);
    }
    @Override
    public void ZMBuddySyncInstance_Indicate_BlockedUsersRemoved(List<String> users) {
        ZMBuddySyncInstance.getInsatance().Indicate_BlockedUsersRemoved(users);
    }


    @Override
    public void ZMBuddySyncInstance_Indicate_BlockedUsersUpdated() {
        ZMBuddySyncInstance.getInsatance().Indicate_BlockedUsersUpdated();
    }

    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyAdded(String groupId, List<String> users) {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyAdded(groupId,users);
    }

    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyGroupAdded() {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyGroupAdded();
    }



    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyGroupMembersAdded(String groupId, List<String> users) {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyGroupMembersAdded(groupId,users);
    }


    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyGroupMembersChanged(PTAppProtos.ChangedBuddyGroups builder, boolean fromFirstSync) {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyGroupMembersChanged(builder,fromFirstSync);
    }

    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyGroupMembersRemoved(String groupId, List<String> users) {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyGroupMembersRemoved(groupId,users);
    }
    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyGroupMembersUpdated(List<String> ids) {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyGroupMembersUpdated(ids);
    }

    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyGroupsRemoved(List<String> ids) {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyGroupsRemoved(ids);
    }

    @Override
    public void ZMBuddySyncInstance_Indicate_BuddyPresenceChanged(String buddyPresence) {
        ZMBuddySyncInstance.getInsatance().Indicate_BuddyPresenceChanged(buddyPresence);
    }

    @Override
    public void ZMBuddySyncInstance_Indicate_GetContactsPresence(List<String> buddyPresence, List<String> indicate_GetContactsPresence) {
        ZMBuddySyncInstance.getInsatance().Indicate_GetContactsPresence(buddyPresence, indicate_GetContactsPresence);
        
    }

    @Override
    public void ZMBuddySyncInstance_Indicate_OnlineBuddies(List<String> buddies) {
        ZMBuddySyncInstance.getInsatance().Indicate_OnlineBuddies(buddies);
    }


    @Override
    public void ZMBuddySyncInstance_Indicate_VCardInfoReady(String buddyPresence) {
        ZMBuddySyncInstance.getInsatance().Indicate_VCardInfoReady(buddyPresence);
    }


    @Override
    public void ZMBuddySyncInstance_clearAllBuddies() {
        ZMBuddySyncInstance.getInsatance().clearAllBuddies();
    }


    @Override
    public void ZMBuddySyncInstance_indicate_BuddyInfoUpdatedWithJID(String buddyPresence) {
        ZMBuddySyncInstance.getInsatance().indicate_BuddyInfoUpdatedWithJID(buddyPresence);
    }



    @Override
    public void ZMBuddySyncInstance_notifyPersonalGroupSync(int serverTime, String userJID, List<String> memberBuddyJID, String groupName, String presenceGroupJID) {
        ZMBuddySyncInstance.getInsatance().notifyPersonalGroupSync(serverTime, userJID, memberBuddyJID, groupName, presenceGroupJID);
    }

    @Override
    public void ZMBuddySyncInstance_onAddBuddyByJid(String rstJid) {
        ZMBuddySyncInstance.getInsatance().onAddBuddyByJid(rstJid);
    }

    @Override
    public void ZMBuddySyncInstance_onNotifySubscribeRequestUpdated(String jid) {
        ZMBuddySyncInstance.getInsatance().onNotifySubscribeRequestUpdated(jid);
    }

    @Override
    public void ZMBuddySyncInstance_onNotifySubscriptionAccepted(String jid) {
        ZMBuddySyncInstance.getInsatance().onNotifySubscriptionAccepted(jid);
    }

    @Override
    public void ZMBuddySyncInstance_onNotifySubscriptionDenied(String jid) {
        ZMBuddySyncInstance.getInsatance().onNotifySubscriptionDenied(jid);
    }

    @Override
    public void ZMBuddySyncInstance_onPersonalGroupResponse(byte[] sessionGroupInfos) {
        ZMBuddySyncInstance.getInsatance().onPersonalGroupResponse(sessionGroupInfos);
    }

    @Override
    public void ZMBuddySyncInstance_onPhoneABEvent() {
        ZMBuddySyncInstance.getInsatance().onPhoneABEvent();
    }

    @Override
    public void ZMBuddySyncInstance_onSearchBuddyPicDownloaded(String jid) {
        ZMBuddySyncInstance.getInsatance().onSearchBuddyPicDownloaded(jid);
    }

    @Override
    public void ZMBuddySyncInstance_on_RemoveBuddy(String jid, int flag) {
        ZMBuddySyncInstance.getInsatance().on_RemoveBuddy(jid, flag);
    }

    @Override
    public void ZMBuddySyncInstance_refreshAllBuddy() {
        ZMBuddySyncInstance.getInsatance().refreshAllBuddy();
    }

    /**
     * Builds a CmmSIPEntityBean for a SIP party, preferring what a local number search knows over
     * what the proto carries. With a search match, the name and number come from the match, and
     * the JID comes from the matched buddy, or from the proto when the match has no buddy. With no
     * match, the number, name and JID all come from the proto.
     */
    @Override
    public CmmSIPEntityBean CmmSIPEntityProtoToCmmSIPEntityBean(PhoneProtos.CmmSIPEntityProto entityProto) {
        // Both false flags are passed to searchByNumber as they stand.
        ZMPhoneSearchHelper.NumberMatchResult matchResult = ZMPhoneSearchHelper.getInstance().searchByNumber(entityProto.getNumber(), false, false);
        String name;
        String number;
        String jid;
        boolean isBuddy;
        if (matchResult != null) {
            name = matchResult.getDisplayName();
            number = matchResult.getNumber();
            if (matchResult.getBuddy() != null) {
                // Example: a match with a buddy uses that buddy's JID even when the proto holds a
                // different one, and isBuddy is computed from that chosen JID.
                isBuddy = ZmPbxUtils.isBuddyJid(matchResult.getBuddy().getJid());
                jid = matchResult.getBuddy().getJid();
            } else {
                jid = entityProto.getJid();
                isBuddy = ZmPbxUtils.isBuddyJid(entityProto.getJid());
            }
        } else {
            number = entityProto.getNumber();
            name = entityProto.getName();
            jid = entityProto.getJid();
            isBuddy = ZmPbxUtils.isBuddyJid(entityProto.getJid());
        }
        // The formatted number is derived from whichever number was chosen above. The attest
        // level, by contrast, always comes from the proto.
        String formattedNumber = ZmPbxUtils.formatPhoneNumber(number);
        int attestLevel = entityProto.getAttestLevel();
        return new CmmSIPEntityBean(number, name, jid, isBuddy, formattedNumber, attestLevel);
    }

    @Override
    public PhoneProtos.CmmSIPMediaFileItemProto CmmPBXCallHistoryManager_getMediaFileItemByID(String mediaFileId, int voiceMailID) {
        return CmmPBXCallHistoryManager.getInstance().getMediaFileItemByID(mediaFileId, voiceMailID);
    }

    /**
     * PBX feature options are read from CmmSIPAPI, and the options2 check takes the long bit set
     * as given.
     */
    @Override
    public long CmmSIPAPI_getPBXFeatureOptions() {
        return CmmSIPAPI.getPBXFeatureOptions();
    }

    @Override
    public boolean CmmSIPAPI_isPBXFeatureOptions2(long option) {
        return CmmSIPAPI.isPBXFeatureOptions2(option);
    }

    /**
     * The CmmSIPCallManager_* bridges that follow each pass their arguments to the
     * CmmSIPCallManager singleton.
     */
    @Override
    public void CmmSIPCallManager_checkHandOffWhenCallTerminated(String phoneCallId) {
        CmmSIPCallManager.getInstance().checkHandOffWhenCallTerminated(phoneCallId);

    }

    /**
     * This short variant fixes the argument at 1000L, the same value
     * OnRequestDoneForQueryPBXUserInfoImpl passes.
     */
    @Override
    public void CmmSIPCallManager_checkUserPbxInfoShort() {
        CmmSIPCallManager.getInstance().checkUserPbxInfo(1000L);
    }

    @Override
    public CmmSIPCallItem CmmSIPCallManager_getCallItemByCallID(String callID) {
        return CmmSIPCallManager.getInstance().getCallItemByCallID(callID);
    }

    @Override
    public int CmmSIPCallManager_getCountryCode() {
        return CmmSIPCallManager.getInstance().getCountryCode();
    }

    @Override
    public boolean CmmSIPCallManager_isCloudPBXEnabled() {
        return CmmSIPCallManager.getInstance().isCloudPBXEnabled();
    }

    @Override
    public boolean CmmSIPCallManager_isPBXActive() {
        return CmmSIPCallManager.getInstance().isPBXActive();
    }

    @Override
    public boolean CmmSIPCallManager_isSipCallEnabled() {
        return CmmSIPCallManager.getInstance().isSipCallEnabled();
    }

    @Override
    public boolean CmmSIPCallManager_isZoomPhoneBlocked() {
        return CmmSIPCallManager.getInstance().isZoomPhoneBlocked();
    }

    @Override
    public void CmmSIPCallManager_logout() {
        CmmSIPCallManager.getInstance().logout();
    }

    @Override
    public void CmmSIPCallManager_onBlockZoomPhoneFunction() {
        CmmSIPCallManager.getInstance().onBlockZoomPhoneFunction();
    }

    @Override
    public void CmmSIPCallManager_onMobileZoomPhoneUseEnabled(boolean enable) {
        CmmSIPCallManager.getInstance().onMobileZoomPhoneUseEnabled(enable);
    }

    @Override
    public void CmmSIPCallManager_onZoomLoginFinished() {
        CmmSIPCallManager.getInstance().onZoomLoginFinished();
    }

    @Override
    public void CmmSIPCallManager_onZoomLogoutFinished() {
        CmmSIPCallManager.getInstance().onZoomLogoutFinished();
    }

    @Override
    public void CmmSIPCallManager_onZoomPhoneZPNSLoginStatus(int notifyType) {
        CmmSIPCallManager.getInstance().onZoomPhoneZPNSLoginStatus(notifyType);
    }

    @Override
    public void CmmSIPCallManager_setHandOffInfo(String callNumber, String receiverNumber) {
        CmmSIPCallManager.getInstance().setHandOffInfo(callNumber, receiverNumber);
    }

    @Override
    public void CmmSIPCallManager_setMediaMode(String sessionId, int result) {
        CmmSIPCallManager.getInstance().setMediaMode(sessionId, result);
    }

    @Override
    public void CmmSIPCallManager_setServiceRangeState(int result) {
        CmmSIPCallManager.getInstance().setServiceRangeState(result);
    }

    /**
     * The conference manager bridges pass merge, host-change, init and participant-list events on
     * unchanged. OnConferenceInited maps to the lower-case onConferenceInited, and
     * OnNotifyPListUpdates to onNotifyPListUpdates.
     */
    @Override
    public void CmmSIPConferenceManager_OnCallRemoteMergerEvent(String sessionId, int callIndependentInt, PhoneProtos.CmmSIPCallRemoteMemberProto callRemoteMember, int type) {
        CmmSIPConferenceManager.getInstance().OnCallRemoteMergerEvent(sessionId, callIndependentInt, callRemoteMember, type);
    }

    @Override
    public void CmmSIPConferenceManager_OnConferenceInited(String sessionId, int result) {
        CmmSIPConferenceManager.getInstance().onConferenceInited(sessionId, result);

    }

    @Override
    public void CmmSIPConferenceManager_OnMergeCallHostChanged(boolean merger, String modulationId, String newHost) {
        CmmSIPConferenceManager.getInstance().OnMergeCallHostChanged(merger, modulationId, newHost);
    }

    @Override
    public void CmmSIPConferenceManager_OnMergeCallResult(boolean merger, String index, String sessionId) {
        CmmSIPConferenceManager.getInstance().OnMergeCallResult(merger, index, sessionId);
    }

    @Override
    public void CmmSIPConferenceManager_OnNotifyPListUpdates(String senderJID, List<PhoneProtos.ConferenceParticipantEventProto> participantEvents) {
        CmmSIPConferenceManager.getInstance().onNotifyPListUpdates(senderJID, participantEvents);
    }

    /**
     * The CmmSIPLineManager bridges add and remove line call items, shared lines and shared-user
     * lists on the singleton.
     */
    @Override
    public void CmmSIPLineManager_addLineCallItem(String callId) {
        CmmSIPLineManager.getInstance().addLineCallItem(callId);
    }

    @Override
    public void CmmSIPLineManager_addSharedLine(String sharedLineId) {
        CmmSIPLineManager.getInstance().addSharedLine(sharedLineId);
    }

    @Override
    public void CmmSIPLineManager_addSharedUserList(List<String> sharedLineIds) {
        CmmSIPLineManager.getInstance().addSharedUserList(sharedLineIds);
    }

    @Override
    public void CmmSIPLineManager_checkPBXIntercomCallUsers() {
        CmmSIPLineManager.getInstance().checkPBXIntercomCallUsers();
    }

    @Override
    public void CmmSIPLineManager_removeLineCallItem(String callId) {
        CmmSIPLineManager.getInstance().removeLineCallItem(callId);
    }

    @Override
    public void CmmSIPLineManager_removeSharedLine(String sharedLineId) {
        CmmSIPLineManager.getInstance().removeSharedLine(sharedLineId);
    }

    @Override
    public void CmmSIPLineManager_removeSharedUserList(List<String> sharedLineIds) {
        CmmSIPLineManager.getInstance().removeSharedUserList(sharedLineIds);
    }

    @Override
    public void CmmSIPLineManager_updateSelfInfo() {
        CmmSIPLineManager.getInstance().updateSelfInfo();
    }

    @Override
    public void CmmSIPLineManager_updateSharedUserList(List<String> sharedLineIds) {
        CmmSIPLineManager.getInstance().updateSharedUserList(sharedLineIds);
    }

    /**
     * The Triple of two strings and a boolean from the message manager is returned as is.
     */
    @Override
    public Triple<String , String , Boolean> CmmSIPMessageManager_getSessionProperty(String sessionId) {
        return CmmSIPMessageManager.getInstance().getSessionProperty(sessionId);
    }

    @Override
    public void CmmSIPMessageManager_updateContactName(String contactName, String sessionId, String name) {
        CmmSIPMessageManager.getInstance().updateContactName(contactName, sessionId, name);
    }

    /**
     * Agent creation, deletion and updates go to the CmmSIPMonitorManager singleton as lists of
     * IDs.
     */
    @Override
    public void CmmSIPMonitorManager_onAgentCreated(List<String> createdAgents) {
        CmmSIPMonitorManager.getInstance().onAgentCreated(createdAgents);
    }

    @Override
    public void CmmSIPMonitorManager_onAgentDeleted(List<String> deletedAgents) {
        CmmSIPMonitorManager.getInstance().onAgentDeleted(deletedAgents);
    }

    @Override
    public void CmmSIPMonitorManager_onAgentUpdated(List<String> updatedAgents) {
        CmmSIPMonitorManager.getInstance().onAgentUpdated(updatedAgents);
    }

    /**
     * The CommonEmojiHelper bridges reach the singleton. The installed check and the
     * unicode-to-short-name lookup go one step further through getEmojiProvider, so a provider
     * must be present for them.
     */
    @Override
    public void CommonEmojiHelper_addListener(IEmojiPackageInstallListener listener) {
        CommonEmojiHelper.getInstance().addListener(listener);
    }

    @Override
    public CharSequence CommonEmojiHelper_formatImgEmojiSize(float textSize, CharSequence oldText, boolean stringContainsEmojis) {
        return CommonEmojiHelper.getInstance().formatImgEmojiSize(textSize, oldText, stringContainsEmojis);
    }

    @Override
    public void CommonEmojiHelper_installEmoji() {
        CommonEmojiHelper.getInstance().installEmoji();
    }

    @Override
    public boolean CommonEmojiHelper_isAllEmojis(CharSequence input) {
        return CommonEmojiHelper.getInstance().isAllEmojis(input);
    }

    @Override
    public boolean CommonEmojiHelper_isEmojiInstalled() {
        return CommonEmojiHelper.getInstance().getEmojiProvider().isEmojiInstalled();
    }

    @Override
    public void CommonEmojiHelper_removeListener(IEmojiPackageInstallListener listener) {
        CommonEmojiHelper.getInstance().removeListener(listener);
    }

    @Override
    public ZMEmojiSpannableStringBuilder CommonEmojiHelper_tranToEmojiText(CharSequence oldtext) {
        return CommonEmojiHelper.getInstance().tranToEmojiText(oldtext);
    }

    @Override
    public String CommonEmojiHelper_unicodeToShortName(String character) {
        return CommonEmojiHelper.getInstance().getEmojiProvider().unicodeToShortName(character);
    }

    /**
     * The bridge's name is spelled dispacth, and it calls dispatchPtLoginResultEventToConf on
     * ConfIPCHelper.
     */
    @Override
    public void ConfIPCHelper_dispacthPtLoginResultEventToConf() {
        ConfIPCHelper.getInstance().dispatchPtLoginResultEventToConf();
    }

    @Override
    public boolean ConfIPCHelper_isInFront() {
        return ConfIPCHelper.getInstance().isInFront();
    }

    /**
     * The event, payload and flag go to sendRoomSystemCallStatus in the same order.
     */
    @Override
    public void ConfIPCHelper_sendRoomSystemCallStatus(int event, long payload, boolean fooBoolean) {
        ConfIPCHelper.getInstance().sendRoomSystemCallStatus(event, payload, fooBoolean);
    }

    /**
     * Number matching runs with the global application context rather than a context supplied by
     * the caller.
     */
    @Override
    public void ContactsMatchHelper_matchAllNumbers() {
        ContactsMatchHelper.getInstance().matchAllNumbers(VideoBoxApplication.getGlobalContext());
    }


    @Override
    public boolean E911Utils_isE911Number(String number) {

        return E911Utils.isE911Number(number);
    }

    /**
     * Returns the int that getFileIntegrationName gives for the PBX company type.
     */
    @Override
    public int FileIntegrationHelper_getFileIntegrationNameHelper(int pbxCompanyType) {
        return FileIntegrationHelper.getFileIntegrationName(pbxCompanyType);
    }

    /**
     * The three EmojiHelper bridges reach the singleton to extract an emoji list, recover the real
     * message from JSON, or rebuild shortcut text.
     */
    @Override
    public ChatProtos.EmojiList EmojiHelper_getEmojiList(CharSequence msg) {
        return EmojiHelper.getInstance().getEmojiList(msg);
    }

    @Override
    public String EmojiHelper_getRealMsg(String pJsonMsg) {
        return EmojiHelper.getInstance().getRealMsg(pJsonMsg);
    }

    @Override
    public CharSequence EmojiHelper_tranToShortcutText(CharSequence msg, ChatProtos.EmojiList emojiList) {
        return EmojiHelper.getInstance().tranToShortcutText(msg, emojiList);
    }

    @Override
    public ChatProtos.FontStyle FontStyleHelper_buildFromCharSequence(CharSequence charSequence, ArrayList<ChatProtos.FontStyleItem> fontStyleItems) {
        return FontStyleHelper.buildFromCharSequence(charSequence, fontStyleItems);
    }

    /**
     * Passes the application instance as the Context for the join-by-number screen.
     */
    @Override
    public void IMActivity_showJoinByNumber() {

        IMActivity.showJoinByNumber(VideoBoxApplication.getInstance());
    }

    @Override
    public File ImageUtil_getZoomGalleryPath() {

        return ImageUtil.getZoomGalleryPath();
    }

    @Override
    public boolean ImageUtil_isValidImageFile(String filePath) {

        return ImageUtil.isValidImageFile(filePath);
    }

    /**
     * The IncomingCallManager bridges read and set the current call and pass invitations on.
     * handleCallActionMessage forwards all twelve values in the same order.
     */
    @Override
    public PTAppProtos.InvitationItem IncomingCallManager_getCurrentCall() {

        return IncomingCallManager.getInstance().getCurrentCall();
    }

    @Override
    public void IncomingCallManager_handleCallActionMessage(String callID, String jid, String topic, String recordID, String calleeJid, long callType, int action, String extra, long timeStamp, long mId, long seqNum, boolean isFromMessageSync) {

        IncomingCallManager.getInstance().handleCallActionMessage(callID, jid, topic, recordID, calleeJid, callType, action, extra, timeStamp, mId, seqNum, isFromMessageSync);
    }

    @Override
    public void IncomingCallManager_onConfInvitation(PTAppProtos.InvitationItem invitationItem) {

        IncomingCallManager.getInstance().onConfInvitation(invitationItem);

    }

    @Override
    public void IncomingCallManager_setCurrentCall(PTAppProtos.InvitationItem invitationItem) {

        IncomingCallManager.getInstance().setCurrentCall(invitationItem);
    }

    /**
     * The recaptcha prompt receives the application instance as context, together with the GUID,
     * key code and flag.
     */
    @Override
    public void IntegrationActivity_promptRecaptchaDialog(String e2eGuid, String keyCode, boolean newGuid) {

        IntegrationActivity.promptRecaptchaDialog(VideoBoxApplication.getNonNullInstance(), e2eGuid ,keyCode, newGuid);
    }

    @Override
    public void JoinConfActivity_showJoinByNumber(Context context, String key, String numbers) {
        JoinConfActivity.showJoinByNumber(context, key, numbers);
    }

    /**
     * The MessageSyncer bridges reach the singleton through its Kotlin companion's getInstance.
     */
    @Override
    public void MMMessageHelperMessageSyncer_OnMSGDBExistence(String who, String sessionId, String messageId, boolean exist) {
        MessageSyncer.Companion.getInstance().onMSGDBExistence(who, sessionId, messageId, exist);
    }

    @Override
    public void MMMessageHelperMessageSyncer_OnThreadContextSynced(String sessionId, String msgId, String threadId) {
        MessageSyncer.Companion.getInstance().onThreadContextSynced(sessionId, msgId, threadId);
    }

    @Override
    public void MMMessageHelperMessageSyncer_onChatSessionUnreadCountReady() {
        MessageSyncer.Companion.getInstance().onChatSessionUnreadCountReady();
    }

    @Override
    public void MMMessageHelperMessageSyncer_onReceiveMsg(String sessionId, String msgId) {
        MessageSyncer.Companion.getInstance().onReceiveMsg(sessionId, msgId);
    }

    @Override
    public void MMMessageHelperMessageSyncer_onXMPPConnect() {
        MessageSyncer.Companion.getInstance().onXMPPConnect();
    }

    /**
     * This form passes no address book item and false to BuddyNameUtil.
     */
    @Override
    public String getBuddyDisplayName(ZoomBuddy buddy) {
        return BuddyNameUtil.getBuddyDisplayName(buddy, null, false);

    }

    /**
     * This form builds an IMAddrBookItem from the same buddy and passes the caller's flag.
     */
    @Override
    public String getBuddyDisplayName(ZoomBuddy buddy, boolean doNotParseADName) {
        return BuddyNameUtil.getBuddyDisplayName(buddy, IMAddrBookItem.fromZoomBuddy(buddy), doNotParseADName);
    }

    @Override
    public String getMyDisplayName(ZoomBuddy buddy) {
        return BuddyNameUtil.getMyDisplayName(buddy);
    }

    @Override
    public void MarkDownUtils_addMarkDownLabel(List<MarkDownStyleItem> styleItems) {

        MarkDownUtils.addMarkDownLabel(styleItems);

    }

    /**
     * The NOSMgr bridges report registration state and pass register, unregister, IP-location and
     * XMPP-connect events to the singleton.
     */
    @Override
    public boolean NOSMgr_isGCMRegistered() {
        return NOSMgr.getInstance().isGCMRegistered();
    }

    @Override
    public void NOSMgr_onQueryIPLocation() {
        NOSMgr.getInstance().onQueryIPLocation();
    }

    @Override
    public void NOSMgr_onXMPPConnectSuccess() {
        NOSMgr.getInstance().onXMPPConnectSuccess();
    }

    @Override
    public void NOSMgr_register() {
        NOSMgr.getInstance().register();
    }

    @Override
    public void NOSMgr_unregister() {
        NOSMgr.getInstance().unregister();
    }

    @Override
    public void NotificationMgr_startNotification(Context context, Intent intent, String activityName, Object customObject) {
        NotificationMgr.startNotification(context, intent, activityName, customObject);
    }

    @Override
    public void PrivacyDisclaimerFragment_showDialog(ZMActivity activity, CustomizeInfo customizeInfo) {
        PrivacyDisclaimerHelper.showDialog(activity, customizeInfo);
    }

    /**
     * Push log lines go to the shared logger on ZMFirebaseMessagingService, at error level here
     * and at info level below.
     */
    @Override
    public void PushLogger_e(String tag, String msg) {
        ZMFirebaseMessagingService.logger.error(tag, msg);
    }

    @Override
    public void PushLogger_i(String tag, String msg) {
        ZMFirebaseMessagingService.logger.info(tag, msg);
    }

    /**
     * Wraps type and extraLong in a SendToConfPayload and broadcasts it to the conference side as
     * event 18 through ZmConfBroadCastReceiver.
     */
    @Override
    public void sendToConf(int type, long extraLong) {
        SendToConfPayload payload = new SendToConfPayload(type, extraLong);
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(18, payload));

    }

    /**
     * The buddy picture bytes are broadcast as event 13 inside a BytesPayload.
     */
    @Override
    public void sendToConfSinkIMBuddyPicImpl(byte[] buddyPic){
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(13, new BytesPayload(buddyPic)));
    }

    /**
     * Sticker timeouts and the removal of pending downloads are passed to StickerManager statics.
     */
    @Override
    public void StickerManager_FT_OnDownloadByFileIDTimeOutImpl(String messageID, String fileID) {
        StickerManager.onDownloadByFileIDTimeOut(messageID, fileID);
    }

    @Override
    public void StickerManager_removeStickerPendingDownloadByReqId(String reqId) {
        StickerManager.removeStickerPendingDownloadByReqId(reqId);
    }

    /**
     * The SubscriptionDetailActivity and SubscriptionUtil bridges pass billing state and flags
     * straight through.
     */
    @Override
    public void SubscriptionDetailActivity_showSubscriptionFlow(boolean rtnAfterCancel) {
        SubscriptionDetailActivity.showSubscriptionFlow(rtnAfterCancel);
    }

    @Override
    public void SubscriptionUtil_cleanInAppBilling() {

        SubscriptionUtil.cleanInAppBilling();
    }

    @Override
    public boolean SubscriptionUtil_isShowExpired() {
        return SubscriptionUtil.isShowExpired();
    }

    @Override
    public boolean SubscriptionUtil_isSubscriptionExpired(PTAppProtos.InAppBillingPush status) {
        return SubscriptionUtil.isSubscriptionExpired(status);
    }

    @Override
    public boolean SubscriptionUtil_isUserSubscription() {
        return SubscriptionUtil.isUserSubscription();
    }

    @Override
    public void SubscriptionUtil_saveInAppBilling(boolean isSubscription, boolean notExpired) {
        SubscriptionUtil.saveInAppBilling(isSubscription, notExpired);
    }

    @Override
    public void SubscriptionUtil_setCountryCode(String countryCode) {
        SubscriptionUtil.setCountryCode(countryCode);
    }

    @Override
    public void SubscriptionUtil_setIsShownExpired(boolean isShown) {
        SubscriptionUtil.setIsShownExpired(isShown);
    }

    @Override
    public void SubscriptionUtil_updateSubscriptionStatus(PTAppProtos.InAppBillingPush status) {
        SubscriptionUtil.updateSubscriptionStatus(status);
    }

    @Override
    public void UpgradeUtil_upgrade(ZMActivity activity) {
        UpgradeUtil.upgrade(activity);
    }

    /**
     * Anything that is not an MMMessageItem, null included, yields false before ZmChatUtils is
     * asked.
     */
    @Override
    public boolean ZmChatUtils_checkFileIsSupportDownload(FragmentActivity host, Object object) {

        return object instanceof MMMessageItem && ZmChatUtils.checkFileIsSupportDownload(host, (MMMessageItem)object);

    }

    @Override
    public String ZmPbxUtils_formatPhoneNumber(String number) {

        return ZmPbxUtils.formatPhoneNumber(number);
    }

    /**
     * Null or empty input returns an empty string without calling ZmPbxUtils.
     */
    @Override
    public String ZmPbxUtils_formatPhoneNumberAsE164(String number) {
        return StringUtil.isEmptyOrNull(number) ? "" : ZmPbxUtils.formatPhoneNumberAsE164(number);
    }

    @Override
    public void ZmPtUtils_setCurrentLoggedInUserJid(String jid) {

        ZmPtUtils.setCurrentLoggedInUserJid(jid);

    }

    @Override
    public boolean ZmPtUtils_isCalendarServiceReady() {
        return ZmPtUtils.isCalendarServiceReady();
    }

    /**
     * Restarts a pending ring. A ringing meeting notification wins: its ring is started, and the
     * pending NOS call is not used. Only when no meeting is ringing does a pending NOS call make
     * PTRingMgr check and start its ring. With neither, nothing happens. The log line records both
     * states beforehand, so it shows the NOS state even when the meeting branch is taken.
     */
    @Override
    public void checkRingTask() {
        ZMFirebaseMessagingService.logger.info(TAG, StringBuilderHelper.newBuilder("[checkRingTask]meeting:").append(MeetingNotificationReveiver.isMeetingRinging()).append(",nos:").append(CmmSIPNosManager.getInstance().hasPendingNosCall()).toString());
        if (MeetingNotificationReveiver.isMeetingRinging()) {
            MeetingNotificationReveiver.startRing(VideoBoxApplication.getNonNullInstance());
        } else if (CmmSIPNosManager.getInstance().hasPendingNosCall()) {
            PTRingMgr.getInstance().checkStartRing(VideoBoxApplication.getNonNullInstance());
        }
    }

    @Override
    public void onBillingPushNotificationSubscriptionExpired() {

        // The task is named by its own class name and runs when ActivityTaskQueue picks it up.
        SubscriptionExpiredTask task = new SubscriptionExpiredTask(SubscriptionExpiredTask.class.getName());

        ActivityTaskQueue.getInstance().addTask(task);

    }

    /**
     * Produces two effects with different timing. The force-update screen is queued and opens from
     * the application context when the task runs, ignoring the activity passed to run. The event-2
     * broadcast carrying UpgradeStatus(false) goes to the conference side at once, before the
     * screen appears.
     */
    @Override
    public void onNeedForceUpgradeImpl(final String curVersion, final String minVersion, final String msgTitle, final String webUrl) {
        ActivityTaskQueue.getInstance().addTask(new ActivityTask() {
            @Override
            public void run(ZMActivity activity) {
                ZMLog.d(TAG, "onNeedForceUpgradeImpl");
                MinVersionForceUpdateActivity.show(VideoBoxApplication.getNonNullInstance(), curVersion, true, minVersion, msgTitle, webUrl);
            }
        });

        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(2, new UpgradeStatus(false)));


    }

    /**
     * This direct, unqueued variant lets the caller choose the context and the needForceUpdate
     * flag, whereas the queued path above always passes true.
     */
    @Override
    public void showMinVersionForceUpdate(Context context, String curVersion, boolean needForceUpdate, String minVersion, String msgTitle, String webUrl) {

        MinVersionForceUpdateActivity.show(context, curVersion, needForceUpdate, minVersion, msgTitle, webUrl);
    }


    @Override
    public void onShowAgeGatingDialog() {
        // The age-gating dialog is queued as a task named by its class name rather than shown at
        // once.
        AgeGatingTask task = new AgeGatingTask(AgeGatingTask.class.getName());
        ActivityTaskQueue.getInstance().addTask(task);
    }

    @Override
    public void onShowSignToJoinOptionImpl(String utype, boolean requestPhoneLogin, String customizedPhoneURL, String customizedPhoneNumber) {

        // The task captures the user type, the phone-login flag and the customized phone URL and
        // number at queue time.
        SignToJoinOptionTask task = new SignToJoinOptionTask(SignToJoinOptionTask.class.getName(), utype, requestPhoneLogin, customizedPhoneURL, customizedPhoneNumber);
        ActivityTaskQueue.getInstance().addTask(task);

    }

    @Override
    public boolean VoiceRecorder_isAudioV2InMsg() {
        return VoiceRecorder.isAudioV2InMsg();
    }

    /**
     * Waiting-room start and completion are passed to the WaitingRoomStatusChangeMgrOnPT
     * singleton.
     */
    @Override
    public void WaitingRoomStatusChangeMgrOnPT_handleStatusChangeComplete() {
        WaitingRoomStatusChangeMgrOnPT.getInstance().handleStatusChangeComplete();
    }

    @Override
    public void WaitingRoomStatusChangeMgrOnPT_handleStatusChangeStart() {
        WaitingRoomStatusChangeMgrOnPT.getInstance().handleStatusChangeStart();
    }

    /**
     * The launch is ignored while a login is already in progress. A user who is already
     * web-signed-on gets a queued WebLaunchLoginTask carrying param. A user who is not signed on
     * is handed straight to ZmLoginHelper.handleWebLaunchedToLogin.
     */
    @Override
    public void onWebLaunchedToLogin(PTAppProtos.WebLaunchedToLoginParam param) {

        if (ZmLoginHelper.isLoginInProgress()) {
            return;
        }
        if (PTApp.getInstance().isWebSignedOn()) {
            WebLaunchLoginTask task = new WebLaunchLoginTask(WebLaunchLoginTask.class.getName(), param);
            ActivityTaskQueue.getInstance().addTask(task);
        } else {

            ZmLoginHelper.handleWebLaunchedToLogin(param);
        }
    }

    /**
     * Shows the free-meeting end screen after certain meeting exits. Only leave reasons 1, 2 and
     * 49 pass the first check, and the gift time must then be above 0 and below
     * AUTO_UPGRADE_FREE_MEETING_TIMES. Example: reason 2 with gift time 2 shows the screen with 2
     * and the website. Reason 2 with gift time 0 or 3 logs and returns. Reason 5 returns before
     * logging.
     */
    @Override
    public void processGiftFreeMeeting(int leaveReason, int FreeMeetingGiftTime, String website) {

        if (!(leaveReason == 1 || leaveReason == 2 || leaveReason == 49)) {
            return;
        }
        ZMLog.i(TAG, "processGiftFreeMeeting, leaveReason=%d FreeMeetingGiftTime=%d", leaveReason
                , FreeMeetingGiftTime);

        if (FreeMeetingGiftTime < AUTO_UPGRADE_FREE_MEETING_TIMES() && FreeMeetingGiftTime > 0) {
            FreeMeetingEndActivity.show(VideoBoxApplication.getNonNullInstance(), FreeMeetingGiftTime, website);

        }

    }

    /**
     * Shows the IM error prompt at once when the front activity is active and not finishing, and
     * queues it otherwise. The queued task refuses only LauncherActivity as host, while the
     * sibling prompts also refuse LoginActivity. It reports another process at the front while
     * ConfIPCHelper says the conference UI is in front.
     */
    @Override
    public void promptIMErrorMsg(String errorMsg, int merorCode) {

        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity != null && activity.isActive() && !activity.isFinishing()) {
            // Both paths pass the application instance to IntegrationActivity, not the front
            // activity.
            IntegrationActivity.promptIMErrorMsg(VideoBoxApplication.getInstance(), errorMsg, merorCode);

        } else {

            ActivityTask task = new ActivityTask("promptIMErrorMsg") {
                @Override
                public boolean isValidActivity(String clsName) {
                    if (LauncherActivity.class.getName().equals(clsName)) {
                        return false;
                    }
                    return super.isValidActivity(clsName);
                }

                @Override
                public boolean hasAnotherProcessAtFront() {
                    return ConfIPCHelper.getInstance().isInFront();
                }

                @Override
                public void run(ZMActivity activity) {
                    IntegrationActivity.promptIMErrorMsg(VideoBoxApplication.getInstance(), errorMsg, merorCode);
                }
            };
            ActivityTaskQueue.getInstance().addTask(task);
        }

    }

    /**
     * The information-barrier prompt is always queued and refuses launcher and login activities as
     * hosts. Its run method ignores the activity it gets and passes the application instance
     * instead.
     */
    @Override
    public void promptIMInformationBarries() {

        ActivityTask task = new ActivityTask("promptIMInformationBarries") {
            @Override
            public boolean isValidActivity(String clsName) {
                if (LauncherActivity.class.getName().equals(clsName)
                        || LoginActivity.class.getName().equals(clsName)) {
                    return false;
                }
                return super.isValidActivity(clsName);
            }

            @Override
            public boolean hasAnotherProcessAtFront() {
                return ConfIPCHelper.getInstance().isInFront();
            }

            @Override
            public void run(ZMActivity activity) {

                IntegrationActivity.promptIMInformationBarries(VideoBoxApplication.getInstance());
            }
        };
        ActivityTaskQueue.getInstance().addTask(task);
    }

    /**
     * Tablets open the group chat inside IntegrationActivity, and phones open MMChatActivity as a
     * group chat. Both receive the caller's activity and session ID.
     */
    @Override
    public void startGroupChat(ZMActivity zmActivity, String sessionID) {
        if (DeviceUtil.isTablet(zmActivity)) {
            IntegrationActivity.showGroupChat(zmActivity, sessionID);
        } else {
            MMChatActivity.showAsGroupChat(zmActivity, sessionID);
        }
    }

    /**
     * A missing application instance is tolerated: the listener is simply not removed.
     */
    @Override
    public void removeConfProcessListener(ConfProcessListener listener) {
        VideoBoxApplication core = VideoBoxApplication.getInstance();
        if (core != null) {
            core.removeConfProcessListener(listener);
        }
    }

    /**
     * This overload uses getNonNullInstance, while the session overload and removeAll below use
     * the global context.
     */
    @Override
    public void removeMessageNotificationMM() {
        NotificationMgr.removeMessageNotificationMM(VideoBoxApplication.getNonNullInstance());
    }

    @Override
    public <T> void onMessageReceived(PushMessage<T> remoteMessage) {
    }

    @Override
    public void openUrl(Context context, String url) {
        GroupMemberHelper.openUrl(context, url);
    }

    /**
     * When CertPromptHelper reports the UI ready, the certificate-failure prompt opens now.
     * Otherwise the same call is wrapped in a Runnable and handed to runWhenUIReady, so it shows
     * later with the same event object.
     */
    @Override
    public void promptVerifyCertFailureConfirmation(VerifyCertEvent evt) {

        if (CertPromptHelper.getInstance().isUIReady()) {
            IntegrationActivity.promptVerifyCertFailureConfirmation(VideoBoxApplication.getNonNullInstance(), evt);

        } else {
            CertPromptHelper.getInstance().runWhenUIReady(new Runnable() {
                @Override
                public void run() {
                    IntegrationActivity.promptVerifyCertFailureConfirmation(VideoBoxApplication.getNonNullInstance(), evt);
                }
            });
        }

    }


    /**
     * Starts JoinByURLActivity with an ACTION_VIEW intent whose data is the parsed URL. The intent
     * is built on the global context but launched through ZmActivityLauncher with the caller's
     * context.
     */
    @Override
    public void joinByURL(Context context, String url) {
        final Intent joinIntent = new Intent(VideoBoxApplication.getGlobalContext(), JoinByURLActivity.class);
        joinIntent.setAction(Intent.ACTION_VIEW);
        joinIntent.setData(Uri.parse(url));
        ZmActivityLauncher.startActivity(context, joinIntent);
    }

    @Override
    public void joinByURL(Context context, String url, boolean b) {
        final Intent joinIntent = new Intent(VideoBoxApplication.getGlobalContext(), JoinByURLActivity.class);
        joinIntent.setAction(Intent.ACTION_VIEW);
        joinIntent.setData(Uri.parse(url));
        // Apart from the boolean extra stored under "confidence", this overload matches the one
        // above.
        joinIntent.putExtra("confidence", b);
        ZmActivityLauncher.startActivity(context, joinIntent);
    }

    @Override
    public void presentToRoomStatusUpdate(int status) {

        // The status is broadcast as event 16 inside an IntPayload.
        ZmConfBroadCastReceiver.sendBroadcast( VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(16, new IntPayload(status)));
    }


    /**
     * A supplied listener receives the proxy host and port directly. Without a listener,
     * CertPromptHelper receives the same notification instead.
     */
    @Override
    public void promptToInputUserNamePasswordForProxyServerImpl(PTUI.INetworkConnectionListener listener, String ProxyHost, int ProxyPort) {
        if (listener != null) {
            listener.onProxySettingNotification(ProxyHost, ProxyPort);
        } else {

            CertPromptHelper.getInstance().onProxySettingNotification(ProxyHost, ProxyPort);

        }

    }

    @Override
    public void removeAllMessageNotificationMM() {
        NotificationMgr.removeAllMessageNotificationMM(VideoBoxApplication.getGlobalContext());
    }

    @Override
    public void removeMessageNotificationMM(String session) {
        NotificationMgr.removeMessageNotificationMM(VideoBoxApplication.getGlobalContext(), session);
    }

    /**
     * Both main-thread helpers hand the runnable to the application instance, and the delayed one
     * also passes the delay.
     */
    @Override
    public void runOnMainThread(Runnable runnable) {
        VideoBoxApplication.getNonNullInstance().runOnMainThread(runnable);
    }

    @Override
    public void runOnMainThreadDelayed(Runnable r, long delayed) {
        VideoBoxApplication.getNonNullInstance().runOnMainThreadDelayed(r, delayed);
    }

    /**
     * The conference sink broadcasts use fixed event ids: 12 for buddy presence bytes, 14 with no
     * payload for buddy sort, 10 for local status, and 11 for received IM bytes. Each is sent
     * through ZmConfBroadCastReceiver with the application instance.
     */
    @Override
    public void sendToConfSinkIMBuddyPresenceImpl(byte[] payload){

        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(12, new BytesPayload(payload)));

    }

    @Override
    public void sendToConfSinkIMBuddySortImpl() {

        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(14, null));

    }

    @Override
    public void sendToConfSinkIMLocalStatusChangedImpl(int status) {
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(),new ConfBroadcastEvent(10, new IntPayload(status)));
    }


    @Override
    public void sendToConfSinkIMReceivedImpl(byte[] protoData) {
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(11, new BytesPayload(protoData)));

    }

    /**
     * Tells both sides about an accepted call. The invitation is converted to its proto,
     * serialized, wrapped in an IMCallPayload with action 1 and broadcast as event 17. Only then
     * does IncomingCallManager receive onAcceptEventFromPTEvent. The declined variant below
     * matches this one except for action 2 and onDeclineEventFromPTEvent.
     */
    @Override
    public void sinkIMCallAcceptedImpl(PTAppProtos.InvitationItem item) {
        AbstractMessageLite inviteProtoData = ZmPtUtils.toInvitationProto(item);
        IMCallPayload payload = new IMCallPayload(1, inviteProtoData.toByteArray());

        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(17, payload));
        IncomingCallManager.getInstance().onAcceptEventFromPTEvent(item);
    }

    @Override
    public void sinkIMCallDeclinedImpl(PTAppProtos.InvitationItem item) {
        AbstractMessageLite inviteProtoData = ZmPtUtils.toInvitationProto(item);
        IMCallPayload payload = new IMCallPayload(2, inviteProtoData.toByteArray());
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ConfBroadcastEvent(17, payload));
        IncomingCallManager.getInstance().onDeclineEventFromPTEvent(item);
    }

    /**
     * Routes a force-update signal from a web start. With IMActivity active in front, the dialog
     * opens at once. Otherwise IMActivity.setNeedForceUpdate is called first, and IMActivity is
     * then started from the front activity when one exists.
     */
    @Override
    public void sinkIPCWebStartNeedForceUpdateImpl() {
        ZMActivity activity = ZMActivity.getFrontActivity();

        if ((activity instanceof IMActivity) && activity.isActive()) {
            ForceUpdateDialog.show(activity.getSupportFragmentManager());
        } else {
            IMActivity.setNeedForceUpdate();
            if (activity != null) {
                IMActivity.show(activity);
            } else {

                Intent intent = new Intent(VideoBoxApplication.getInstance(), IMActivity.class);
                // With no activity, the application starts IMActivity. Android requires
                // FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity context,
                // and REORDER_TO_FRONT is added with it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                ZmActivityLauncher.startActivity(VideoBoxApplication.getInstance(), intent);
            }
        }

    }

    /**
     * With IMActivity active in front, that activity handles onWebStartNoLogin itself. Otherwise a
     * web-signed-on user gets IMActivity.showWebStartNoLogin, and anyone else gets the login flow
     * with false.
     */
    @Override
    public void sinkIPCWebStartNoLoginImpl() {
        ZMActivity activity = ZMActivity.getFrontActivity();

        if ((activity instanceof IMActivity) && activity.isActive()) {

            IMActivity uiSlots = (IMActivity) activity;
            uiSlots.onWebStartNoLogin();
        } else {

            // ZMActivity can be assigned to a ContextWrapper here, so the front activity and the
            // application fallback share one variable.
            ContextWrapper context = activity;
            if (context == null) {
                context = VideoBoxApplication.getInstance();
            }

            if (PTApp.getInstance().isWebSignedOn()) {
                IMActivity.showWebStartNoLogin(context);
            } else {
                LoginUtil.launchLogin(context, false);
            }

        }

    }

    /**
     * Collects meeting fields for tracking under integer keys. Key 11 holds the meeting ID and key
     * 32 the meeting number as a long. Keys 66 and 63 hold the event-direct and webinar flags as
     * "1" or "0" strings. Without a conference context or a meeting item the defaults remain: an
     * empty ID, number 0 and both flags "0".
     */
    @Override
    public Map<Integer, Object> getTrackParamsInMeeting(){
        String meetingID = "";
        long meetingNo = 0L;
        boolean isWB = false;
        boolean isWebinar = false;
        IDefaultConfContext confSession = ZmConfMgrHolder.getInstance().getDefaultConfContext();
        if (confSession != null) {
            meetingID = confSession.getMeetingId();
            if (confSession.getMeetingItem() != null) {
                isWB = confSession.getMeetingItem().getIsEventDirectMeeting();
                isWebinar = confSession.getMeetingItem().getIsWebinar();
                meetingNo = confSession.getMeetingItem().getMeetingNumber();
            }
        }
        Map<Integer, Object> params = new HashMap<>();
        params.put(11, meetingID);
        params.put(66, isWB ? "1" : "0");
        params.put(32, meetingNo);
        params.put(63, isWebinar ? "1" : "0");
        return params;
    }

    /**
     * The dialog is shown only when a front activity exists and is active. Otherwise the request
     * is dropped, not queued. mode is formatted into the message as an Integer.
     */
    @Override
    public void showCannotStarMeetingDialog(int mode) {

        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity != null && activity.isActive()) {
            String message = activity.getString(R.string.zm_msg_cannot_start_meeting, Integer.valueOf(mode));
            CannotStartMeetingDialog dialog = CannotStartMeetingDialog.newInstance(message);
            dialog.show(activity.getSupportFragmentManager(), CannotStartMeetingDialog.class.getName());

        }

    }

    /**
     * Queues the database-encryption dialog, refusing launcher and login activities as hosts. A
     * null activity at run time is skipped without showing anything.
     */
    @Override
    public void showDBEncDialog() {

        ActivityTask task = new ActivityTask("ShowDBEncDialog") {
            @Override
            public boolean isValidActivity(String clsName) {
                if (LauncherActivity.class.getName().equals(clsName)
                        || LoginActivity.class.getName().equals(clsName)) {
                    return false;
                }
                return super.isValidActivity(clsName);
            }

            @Override
            public boolean hasAnotherProcessAtFront() {
                return ConfIPCHelper.getInstance().isInFront();
            }

            @Override
            public void run(ZMActivity activity) {
                if (activity == null) {
                    return;
                }
                DbEncDialog.newInstance().show(activity.getSupportFragmentManager(), DbEncDialog.class.getName());
            }
        };
        ActivityTaskQueue.getInstance().addTask(task);
    }

    /**
     * Auto logout with the same int happens only when showErrorDlgIfRestrictedLogin returns true.
     */
    @Override
    public void showErrorDlgIfRestrictedLoginAndAutoLogout(int paramInt, boolean paramBoolean) {
        if (LoginUtil.showErrorDlgIfRestrictedLogin(paramInt, paramBoolean)) {
            LoginUtil.autoLogout(paramInt);
        }

    }

    /**
     * Shows a notification for a finished file download. Each lookup in the chain (context,
     * messenger, session, message, file content manager, file) returns silently when its value is
     * missing. Messages whose type is not 10 are ignored.
     */
    @Override
    public void showFileDownloadNotification(String sessionId, String msgId, long fileIndex, int result) {
        Context ctx = VideoBoxApplication.getGlobalContext();
        if (ctx == null) {
            return;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession sessionItem = zoomMessenger.getSessionById(sessionId);
        if (sessionItem == null) {
            return;
        }
        ZoomMessage msg = sessionItem.getMessageById(msgId);
        if (msg == null) {
            return;
        }
        if (msg.getMessageType() != 10) {
            return;
        }

        MMFileContentMgr fileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if (fileContentMgr == null) {
            return;
        }
        ZoomFile zoomFile = fileContentMgr.getFileWithMsgIDAndFileIndex(sessionId, msgId, fileIndex);
        if (zoomFile == null) {
            return;
        }
        NotificationMgr.showFileDownloadNotification(ctx, sessionId, NotificationMgr.buildFileDownloadNotification(ctx, result, zoomFile));
        // The file object is destroyed right after the notification has been built from it, so
        // zoomFile must not be used after this line.
        fileContentMgr.destroyFileObject(zoomFile);

    }

    /**
     * Both notification overloads use the global context. The second one also limits the
     * notification to one session.
     */
    @Override
    public void showMessageNotificationMM(boolean fromOnMessageReceiver) {
            NotificationMgr.showMessageNotificationMM(VideoBoxApplication.getGlobalContext(), fromOnMessageReceiver);
    }

    @Override
    public void showMessageNotificationMM(boolean fromOnMessageReceiver, String session) {

        NotificationMgr.showMessageNotificationMM(VideoBoxApplication.getGlobalContext(), fromOnMessageReceiver, session);
    }

    @Override
    public void showNotifyResignInDialog(Fragment fragment) {

        // The dialog uses the E2E SSO sign-in string with false and is attached to the fragment's
        // fragment manager.
        ResignInDialog dlg = ResignInDialog.newInstance(R.string.zm_msg_e2e_cannot_send_message_need_sso_sign_in_176236, false);
        dlg.show(fragment.getFragmentManager(), ResignInDialog.class.getName());

    }

    /**
     * A null reminder or one without a session is ignored. If ReminderStateHelper has a pending
     * entry for the same session and server time, that entry is removed and no notification
     * appears. Otherwise the reminder notification is shown on the global context.
     */
    @Override
    public void showReminderMessageNotificationMM(boolean fromOnMessageReceiver, IMProtos.ReminderInfo reminder) {

        if (reminder == null || reminder.getSession() == null) {
            return;
        }
        ReminderStateHelper helper = ReminderStateHelper.instance;
        if (helper.isPending(reminder.getSession(), reminder.getSvrTime())) {
            helper.removePending(reminder.getSession(), reminder.getSvrTime());
        } else {
            Context ctx = VideoBoxApplication.getGlobalContext();
            NotificationMgr.showReminderMessageNotificationMM(ctx, true, reminder);
        }
    }

    /**
     * The request is ignored unless cloud PBX is enabled. When it is, the number and calling type
     * go to IntegrationActivity with the application instance.
     */
    @Override
    public void showSIPCallFromSchema(int callingType, String number) {
        if (CmmSIPCallManager.getInstance().isCloudPBXEnabled()) {
            IntegrationActivity.showSipCallFromSchema(VideoBoxApplication.getNonNullInstance(), number, callingType);
        }
    }

    /**
     * Looks up the string resource on the global context and shows it with the given duration.
     * Nothing happens while the global context is null.
     */
    @Override
    public void showToast(int RStringId, int duration) {

        if (VideoBoxApplication.getGlobalContext() == null) {
            return;
        }
       ToastUtil.showToast(VideoBoxApplication.getGlobalContext(), VideoBoxApplication.getGlobalContext().getString(RStringId), duration);


    }

    /**
     * The Kubi service starts only when the setting enables it, and its state is then refreshed
     * with false. stopKubiService below stops it unconditionally.
     */
    @Override
    public void startKubiService() {

        if (PTSettingHelper.getIsKubiDeviceEnabled()) {
            KubiManager kubiManager = KubiManager.getInstance(VideoBoxApplication.getInstance());
            kubiManager.startKubiService();
            kubiManager.refreshKubiState(false);
        }
    }

    /**
     * Blocks the calling thread while it polls isConfProcessRunning every 100 ms. Example: if the
     * process never exits, there are 21 sleeps with i running from 0 to 20, and the check at i
     * equal to 21 forces the stop after about 2.1 seconds. On both paths the conf service is
     * stopped, and the stop is reported once when bNotifyStopped is set.
     */
    @Override
    public void stopConfServiceIfIsRunning(boolean bNotifyStopped, boolean fromDiffProcess, String reason) {

        VideoBoxApplication core = VideoBoxApplication.getInstance();
        int i = 0;
        // Waits for the conf process to exit, stopping it anyway after about two seconds.
        while (core.isConfProcessRunning()) {
            if (i > 20) {
                core.stopConfService();
                if (bNotifyStopped) core.notifyConfProcessStopped();
                return;
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                ZMLog.d(TAG, e, "");
            }
            i++;
        }

        core.stopConfService();
        if (bNotifyStopped) {
            core.notifyConfProcessStopped();
        }

    }

    @Override
    public void stopKubiService() {

        KubiManager.getInstance(VideoBoxApplication.getInstance()).stopKubiService();

    }

    @Override
    public void beforeLogout() {


        // The ZR pairing is revoked through ZmZRMgr before logout proceeds.
        ZmZRMgr.getInstance().revokeClientZRPair();
    }

    @Override
    public void onRevokeClientZRPair(String fromJid, boolean isStop) {

        ZmZRMgr.getInstance().onRevokeClientZRPair(fromJid, isStop);
    }

    @Override
    public void pairedZRActionOnOpenZoomWhiteboard(String wbUrl, int wbDocId, String wbTitle) {

        ZmZRMgr.getInstance().pairedZRActionOnOpenZoomWhiteboard(wbUrl, wbDocId, wbTitle);
    }

    /**
     * Logs out of SSO with an empty bundle, starts LauncherActivity, and then exits the
     * application. The launcher is started before exit is called.
     */
    @Override
    public void restart(Context context) {
        ThirdPartyLoginFactory.build(LoginType.Sso, ThirdPartyLoginFactory.buildEmptySsoBundle()).logout();
        LauncherActivity.show(context);
        VideoBoxApplication.getNonNullInstance().exit();
    }

    @Override
    public void sdkMainBoardHeartBeat4SingleProcess() {

        // The heartbeat is skipped until a Mainboard exists and is initialized.
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard == null || !mainboard.isInitialized()) {
            return;
        }
        mainboard.getSdkMainBoard().heartBeat4SingleProcess();

    }

    /**
     * These state queries go to the application through getNonNullInstance, so they assume the
     * application exists.
     */
    @Override
    public boolean hasConfService() {
        return VideoBoxApplication.getNonNullInstance().hasConfService();
    }

    @Override
    public int getConfProcessId() {
        return VideoBoxApplication.getNonNullInstance().getConfProcessId();
    }

    @Override
    public boolean isAppInFront() {
        return VideoBoxApplication.getNonNullInstance().isAppInFront();
    }

    @Override
    public boolean isConfApp() {
        return VideoBoxApplication.getNonNullInstance().isConfApp();
    }

    @Override
    public boolean isConfProcessRunning() {
        return VideoBoxApplication.getNonNullInstance().isConfProcessRunning();
    }

    @Override
    public boolean isPTApp() {
        return VideoBoxApplication.getNonNullInstance().isPTApp();
    }

    @Override
    public boolean isSDKMode() {
        return VideoBoxApplication.getNonNullInstance().isSDKMode();
    }

    /**
     * Rejects the launcher, integration, join-by-URL and welcome activities. Any other class name
     * is accepted, including null, since equals(null) is false.
     */
    @Override
    public boolean isValidActivity(String clsName) {


        if (LauncherActivity.class.getName().equals(clsName)
                || IntegrationActivity.class.getName().equals(clsName)
                || JoinByURLActivity.class.getName().equals(clsName)
                || WelcomeActivity.class.getName().equals(clsName)
        ) {
            return false;
        }
        return true;
    }

    /**
     * Checks a fixed vendor tag with VendorUtil, and the auth-return handler below is gated on the
     * same tag.
     */
    @Override
    public boolean isVendorIntune() {
        return VendorUtil.isVendor("intune");
    }

    @Override
    public boolean isZmConfPipActivity(Context context) {
        // instanceof is false for null, so a null context yields false.
        return context instanceof ZmConfPipActivity;
    }

    @Override
    public void onAppProtocolActionBlockedImpl() {
        // The task captures the current login info at queue time, not when it runs.
        ProtocolBlockedTask task = new ProtocolBlockedTask(ProtocolBlockedTask.class.getName(), LoginUtil.getCurrentLoginInfo());
        ActivityTaskQueue.getInstance().addTask(task);
    }

    @Override
    public void onMicrosoftAuthReturnImpl(String data) {
        if (VendorUtil.isVendor("intune")) {
            ZmIntuneLoginManager.getInstance().onMicrosoftAuthReturn(StringUtil.safeString(data));
        }
    }

    @Override
    public void onShowCrashReport() {
        ActivityTaskQueue.getInstance().addTask(new CrashReportTask(CrashReportTask.class.getName()));
    }

    /**
     * Turns a Base64 string back into an object. A null string, Base64 that fails to decode, an
     * empty or truncated stream, and any other read error all yield null. Only the last case is
     * logged, together with the input string. The cast to T is unchecked, so a wrong type surfaces
     * as a ClassCastException where the caller uses the result.
     */
    @Override
    public <T> T loadFromString(String str) {
        if (str == null) {
            return null;
        }
        byte[] data;
        try {
            data = Base64.decode(str, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
        Object result = null;
        // Try-with-resources closes both streams, and ZmObjectInputStream does the reading.
        try (ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
             ObjectInputStream objectStream = new ZmObjectInputStream(byteStream)) {
            result = objectStream.readObject();
        } catch (EOFException e) {
            // an empty or truncated stream yields no object
        } catch (Exception e) {
            ZMLog.e(TAG, e, "loadFromString exception. str=%s", str);
        }
        return (T) result;
    }

    /**
     * Looks for a subscribe request that should open the pending-contact sheet. Nothing happens
     * without a messenger or when GroupMemberHelper has the sheet disabled. Requests are scanned
     * by index, and each one is turned into a ZoomSubscribeRequestItem.
     */
    @Override
    public void notifySubscribeRequestShowPendingContactSheet() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null || !GroupMemberHelper.isPendingContactSheetEnabled()) {
            return;
        }
        int subscribeRequestCount = zoomMessenger.getSubscribeRequestCount();
        for (int i = 0; i < subscribeRequestCount; i++) {
            ZoomSubscribeRequestItem requestItem = ZoomSubscribeRequestItem.fromSubcribeRequest(zoomMessenger.getSubscribeRequestAt(i), zoomMessenger);
            // Only the first matching pending request decides whether the sheet is shown.
            if (requestItem != null && requestItem.getRequestStatus() != 3 && requestItem.getRequestType() == 0 && requestItem.getExtension() == 1) {
                // If the tips were already popped, the scan still ends here without queuing
                // anything.
                if (!zoomMessenger.isPoppedRequestTips()) {
                    ActivityTask task = new ActivityTask("PendingContactSheet") {
                        @Override
                        public boolean isValidActivity(String clsName) {
                            // Launcher, login and chat activities cannot host the sheet.
                            if (LauncherActivity.class.getName().equals(clsName)
                                    || LoginActivity.class.getName().equals(clsName)
                                    || MMChatActivity.class.getName().equals(clsName)) {
                                return false;
                            }
                            return super.isValidActivity(clsName);
                        }

                        @Override
                        public void run(ZMActivity activity) {
                            if (activity == null) {
                                return;
                            }
                            // The popped mark is set when the task runs, not when it is queued. A
                            // second call made before then can queue another task.
                            zoomMessenger.setPoppedRequestTips();
                            // A request with no address book item shows the sheet with an empty
                            // name.
                            String screenName = requestItem.getIMAddrBookItem() != null ? requestItem.getIMAddrBookItem().getScreenName() : "";
                            PendingContactSheet.show(activity.getSupportFragmentManager(), StringUtil.safeString(screenName));
                        }

                        @Override
                        public boolean hasAnotherProcessAtFront() {
                            return ConfIPCHelper.getInstance().isInFront();
                        }
                    };
                    ActivityTaskQueue.getInstance().addTask(task);
                }
                return;
            }
        }
    }

    @Override
    public boolean isJoinByURLActivity(FragmentActivity activity) {
        return activity instanceof JoinByURLActivity;
    }

    @Override
    public String getModuleName() {
        // The module name is the string form of ZmModules.MODULE_IMCOMMON.
        return ZmModules.MODULE_IMCOMMON.toString();
    }

    @Override
    public IModule createModule(ZmMainboardType type) {
        return null;
    }

    /**
     * These three checks compare a class name with equals or test an instance with instanceof, so
     * null input yields false.
     */
    @Override
    public boolean isLoginActivity(String clsName) {
        return LoginActivity.class.getName().equals(clsName);
    }

    @Override
    public boolean isLoginActivity(Activity activity) {
        return activity instanceof LoginActivity;
    }

    @Override
    public boolean isLauncherActivity(String clsName) {
        return LauncherActivity.class.getName().equals(clsName);
    }

    @Override
    public Class<?> getSimpleInMeetingActivityClass() {
        // Returns the SimpleInMeetingActivity class object for callers that launch or compare
        // against it.
        return SimpleInMeetingActivity.class;
    }
}
