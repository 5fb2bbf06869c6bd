/*
 * Static helpers for message and channel deep links. Gate checks decide whether a message or
 * channel may be linked. Label builders produce section and chat-list headers that can carry a
 * new-feature icon. copyDeepLink asks the messenger's deep link manager for a link and copies the
 * result from a callback to the clipboard. initializeDeepLinkEvent binds one DeepLinkRepository
 * and collects its four event flows on main-thread scopes, turning each event into a group action
 * message and, on success, an EventBus post. The bound repository stays in companion state until
 * release() clears it, after which a later initializeDeepLinkEvent call can bind another.
 */
package com.belrozo.videobox.deeplink

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.annotation.StringRes

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI
import com.belrozo.videobox.ptapp.PTApp
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import com.belrozo.videobox.view.mm.MMChatsListView
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.MMZoomGroup

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import us.zoom.proguard.BaseRepository
import us.zoom.proguard.ChatInfoRepository
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.GroupActionMessageEvent
import us.zoom.proguard.GroupMemberHelper
import us.zoom.proguard.InlineIcon
import us.zoom.proguard.SectionTitleItem
import us.zoom.proguard.SessionItem
import us.zoom.proguard.StringUtil
import us.zoom.proguard.ToastUtil
import us.zoom.proguard.ZmDisplayUtil
import us.zoom.videomeetings.R

/**
 * Holds no instance state; every member lives on the companion and is called statically.
 */
class DeepLinkViewHelper {

    companion object {
        /**
         * Clip labels for copied links; copyDeepLink picks CHANNEL_LABEL when the callback gives
         * no group id and MESSAGE_LABEL otherwise.
         */
        const val MESSAGE_LABEL = "DeepLink_Message"
        const val CHANNEL_LABEL = "DeepLink_Channel"
        const val CHAT_LABEL = "DeepLink_Chat"
        /**
         * The same string is appended to the label text and passed as the first InlineIcon
         * argument in both label builders.
         */
        private const val newFeatureSuffix = ",[new-feature]"
        /**
         * Set by initializeDeepLinkEvent only while null and cleared by release(); while it is
         * non-null, further initialize calls return at once.
         */
        private var repository: DeepLinkRepository? = null

        /**
         * Each scope runs the collector of one repository flow on the main dispatcher; with a
         * SupervisorJob, a failing collector does not cancel its scope's job.
         */
        private val approveScope: CoroutineScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())
        private val requestScope: CoroutineScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())
        private val declineScope: CoroutineScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())
        private val addedScope: CoroutineScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())

        /**
         * Releases the bound repository before clearing the field, so a later
         * initializeDeepLinkEvent call can bind a new one.
         */
        fun release() {
            repository?.release()
            repository = null
        }

        /**
         * Returns true only when every gate passes, in this order: a message exists, the
         * device-robot flag is not true (null counts as false), deep linking is enabled, the
         * message allows linking, the messenger exists and does not report myJid as blocked, the
         * announcement is not hidden, and the deep link manager exists and agrees. The cheap local
         * checks run before the messenger is fetched.
         */
        fun canCreateMessageLink(
            msgItem: MMMessageItem?,
            sessionId: String?,
            myJid: String?,
            bDeviceRobot: Boolean?,
            bHideTxtAnnouncement: Boolean?
        ): Boolean {
            if (msgItem == null) {
                return false
            }

            if (bDeviceRobot == true) {
                return false
            }

            if (!GroupMemberHelper.isDeepLinkEnabled()) {
                return false
            }

            if (msgItem.isLinkingDisabled()) {
                return false
            }

            val zoomMessenger: ZoomMessenger? = PTApp.getInstance().zoomMessenger
            if (zoomMessenger == null) {
                return false
            }
            if (zoomMessenger.blockUserIsBlocked(myJid)) {
                return false
            }

            // A null bHideTxtAnnouncement is treated as not hidden. Only true refuses the link.
            if (bHideTxtAnnouncement == true) {
                return false
            }

            val deepLinkManager = zoomMessenger.deepLinkManager
            if (deepLinkManager == null) {
                return false
            }
            // The final decision uses the message's own session id, message id and server-side
            // time.
            return deepLinkManager.isLinkingEnable(msgItem.sessionId, msgItem.messageId, msgItem.serverSideTime)
        }

        /**
         * Returns null when the label resource, activity, view model or looked-up string is
         * missing. Otherwise it builds a SectionTitleItem with the value 3. When the view model
         * asks to show the new feature, it also appends the suffix and attaches one inline icon,
         * sized from the width and height dimension resources converted through ZmDisplayUtil.
         */
        fun buildLinkTitleItem(
            @StringRes labelRes: Int?,
            activity: Activity?,
            deepLinkViewModel: DeepLinkViewModel?
        ): SectionTitleItem? {
            if (labelRes == null) {
                return null
            }
            // Declared var because the new-feature branch replaces it with the suffixed text.
            var labelString = activity?.getString(labelRes)
            if (labelString == null || activity == null || deepLinkViewModel == null) {
                return null
            }
            val featureButton = deepLinkViewModel.shouldShowNewFeature()

            val labelItem: SectionTitleItem = if (!featureButton) {
                SectionTitleItem(labelString, 3)
            } else {
                val iconSet: MutableList<InlineIcon> = ArrayList<InlineIcon>()
                iconSet.add(
                    InlineIcon(
                        newFeatureSuffix,
                        R.drawable.zm_ic_new_feature,
                        ZmDisplayUtil.convertDimension(
                            activity,
                            activity.resources.getDimension(R.dimen.zm_new_feature_icon_witdh)
                        ),
                        ZmDisplayUtil.convertDimension(
                            activity,
                            activity.resources.getDimension(R.dimen.zm_new_feature_icon_height)
                        )
                    )
                )
                // A label "Copy link" becomes "Copy link ,[new-feature]": the format adds a space
                // and the suffix itself starts with a comma.
                labelString = String.format("%s %s", labelString, newFeatureSuffix)
                SectionTitleItem(
                    labelString,
                    3,
                    iconSet
                )
            }
            return labelItem
        }

        /**
         * Follows the same null rules and icon building as buildLinkTitleItem. It returns an
         * MMChatsListView.LabelItem with the value 9 and writes the suffixed title to a separate
         * value.
         */
        fun buildChatsListItem(
            @StringRes labelRes: Int?,
            activity: Activity?,
            deepLinkViewModel: DeepLinkViewModel?
        ): MMChatsListView.LabelItem? {
            if (labelRes == null) {
                return null
            }
            val labelString = activity?.getString(labelRes)
            if (labelString == null || activity == null || deepLinkViewModel == null) {
                return null
            }
            val featureButton = deepLinkViewModel.shouldShowNewFeature()

            val labelItem: MMChatsListView.LabelItem = if (!featureButton) {
                MMChatsListView.LabelItem(labelString, 9)
            } else {
                val iconSet: MutableList<InlineIcon> = ArrayList<InlineIcon>()
                iconSet.add(
                    InlineIcon(
                        newFeatureSuffix,
                        R.drawable.zm_ic_new_feature,
                        ZmDisplayUtil.convertDimension(
                            activity,
                            activity.resources.getDimension(R.dimen.zm_new_feature_icon_witdh)
                        ),
                        ZmDisplayUtil.convertDimension(
                            activity,
                            activity.resources.getDimension(R.dimen.zm_new_feature_icon_height)
                        )
                    )
                )
                val suggestChannelTitle = String.format("%s %s", labelString, newFeatureSuffix)
                MMChatsListView.LabelItem(
                    suggestChannelTitle,
                    9,
                    iconSet
                )
            }
            return labelItem
        }

        /**
         * Non-group sessions always return false. A group passes only when the manager, if
         * present, allows linking and the messenger knows the group and it is not E2E. A missing
         * deep link manager skips the linking check instead of refusing.
         */
        fun isLinkableChannel(channel: SessionItem?): Boolean {
            if (channel == null) {
                return false
            }
            val zoomMessenger = PTApp.getInstance().zoomMessenger ?: return false
            val deepLinkManager = zoomMessenger.deepLinkManager
            if (deepLinkManager != null) {
                // The manager is asked with the session id, an empty message id and time 0, since
                // only the channel is known here.
                if (!deepLinkManager.isLinkingEnable(channel.getSessionId(), "", 0)) {
                    return false
                }
            }
            if (channel.isGroup()) {
                val group = zoomMessenger.getGroupById(channel.getSessionId())
                // A group id the messenger does not know yields null and so false.
                val zoomGroup = if (group != null) MMZoomGroup.initWithZoomGroup(group) else null
                // Only non-E2E groups can be linked
                return zoomGroup != null && !zoomGroup.isE2E
            }
            return false
        }

        fun isRepositoryReady(repository: BaseRepository): Boolean {
            return repository.isReady()
        }

        /**
         * Returns silently when the context, session id, messenger or deep link manager is null.
         * The outcome is shown only through the listener registered here, so registering before
         * makeLink lets a callback delivered during or after that call reach it.
         */
        fun copyDeepLink(context: Context?, sessionId: String?, messageId: String?, msgTime: Long) {
            val ctx = context ?: return
            val id = sessionId ?: return
            val zoomMessenger = PTApp.getInstance().zoomMessenger ?: return
            val deepLinkManager = zoomMessenger.deepLinkManager ?: return
            // Held weakly so the pending request does not keep the context alive; if it is gone
            // when the callback arrives, nothing is shown.
            val weakContext = WeakReference(ctx)
            DeepLinkV2ManagerUI.getInstance().addListener(object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                override fun onMakeLinkCallback(
                    requestContext: String?,
                    outGroupId: String?,
                    outSessionId: String?,
                    reqResult: Int
                ) {
                    // Removed first, on the first callback whatever its result, so neither a
                    // failure nor a success leaves the listener registered.
                    DeepLinkV2ManagerUI.getInstance().removeListener(this)
                    val appContext = weakContext.get() ?: return
                    // Any non-zero reqResult counts as failure and shows the retry toast without
                    // touching the clipboard.
                    if (reqResult != 0) {
                        ToastUtil.show(
                            appContext,
                            appContext.getString(R.string.zm_msg_please_try_again_314715),
                            Toast.LENGTH_LONG
                        )
                        return
                    }
                    // An exception anywhere in this block is caught, and the success toast is then
                    // skipped.
                    try {
                        val clipboard =
                            appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // An empty or null outGroupId labels the clip as a channel link, otherwise
                        // as a message link; the clip content is outSessionId parsed as a URI.
                        val path = if (StringUtil.isEmptyOrNull(outGroupId)) {
                            CHANNEL_LABEL
                        } else {
                            MESSAGE_LABEL
                        }
                        clipboard.setPrimaryClip(
                            ClipData.newRawUri(
                                path,
                                Uri.parse(outSessionId)
                            )
                        )
                        ToastUtil.show(
                            appContext,
                            appContext.getString(R.string.zm_msg_link_copied_314715),
                            Toast.LENGTH_LONG
                        )
                    } catch (e: Exception) {
                    }
                }
            })
            // Passes the possibly null messageId and msgTime through unchanged; the clipboard and
            // toasts are handled by the listener above.
            deepLinkManager.makeLink(id, messageId, msgTime)
        }

        /**
         * Returns false when the string, messenger or manager is null; otherwise the manager's own
         * link check decides.
         */
        fun isZoomDeepLink(deepLink: String?): Boolean {
            if (deepLink == null) {
                return false;
            }
            val zoomMessenger = PTApp.getInstance().zoomMessenger
            val deepLinkManager = zoomMessenger?.deepLinkManager
            return deepLinkManager?.isZoomLink(deepLink) ?: false
        }

        /**
         * Builds a minimal SessionItem holding only the group id and the group flag, which are the
         * two fields isLinkableChannel reads.
         */
        fun createChannelFromGroup(mmZoomGroup: MMZoomGroup?): SessionItem? {
            if (mmZoomGroup == null) {
                return null
            }
            val channel = SessionItem()
            channel.setSessionId(mmZoomGroup.groupId)
            channel.setGroup(true)
            return channel
        }

        /**
         * Binds newRepository only when none is bound; a repeat call before release() returns
         * without using any argument. The context and chat info repository are held weakly. An
         * event arriving after the repository is collected writes no message and posts nothing,
         * and one arriving after the context is collected falls back to the built-in English text.
         */
        fun initializeDeepLinkEvent(
            context: Context,
            newRepository: DeepLinkRepository,
            chatInfoRepository: ChatInfoRepository
        ) {
            if (repository != null) {
                return
            }
            repository = newRepository
            val weakContext = WeakReference(context)
            val weakChatInfoRepository = WeakReference(chatInfoRepository)
            // Initialized before any collector is launched, so the flows are collected only from
            // an initialized repository.
            repository?.initialize()
            // Each event writes a group action message to the chat; a stored message is announced on the EventBus
            requestScope.launch {
                // Request and added events add a new action message, while approve and decline
                // events update one by group and message id. info.tm is scaled by 1000 before
                // storing, so 12 becomes 12000.
                newRepository.requestEvents().collect { info ->
                    val shouldPost =
                        weakChatInfoRepository.get()?.run {
                            addActionMessage(
                                29,
                                info.groupID,
                                info.msgID,
                                info.actionOwner.jid,
                                info.tm * 1000L,
                                info.tmServerside,
                                info.prevMsgtime,
                                weakContext.get()?.getString(R.string.zm_deeplink_private_channel_request_message_380105)
                                    ?: "You received a request from this user to join this channel"
                            )
                        }
                    // shouldPost is null when the chat info repository is gone, and only an
                    // explicit true posts the event.
                    if (shouldPost == true) {
                        EventBus.getDefault().post(GroupActionMessageEvent(info.groupID, info.msgID))
                    }
                }
            }
            approveScope.launch {
                // Approval updates the action message instead of adding one, using the value 30
                // and the approve text.
                newRepository.approveEvents().collect { info ->
                    val shouldPost =
                        weakChatInfoRepository.get()?.run {
                            updateActionMessage(
                                30,
                                info.groupID,
                                info.msgID,
                                info.actionOwner.jid,
                                info.tm * 1000L,
                                info.tmServerside,
                                info.prevMsgtime,
                                weakContext.get()?.getString(R.string.zm_deeplink_private_channel_approve_message_380105)
                                    ?: "You approved this user\\'s request to join channel"
                            )
                        }
                    if (shouldPost == true) {
                        EventBus.getDefault().post(GroupActionMessageEvent(info.groupID, info.msgID))
                    }
                }
            }
            declineScope.launch {
                // Decline mirrors approval, using the value 31 and the decline text.
                newRepository.declineEvents().collect { info ->
                    val shouldPost =
                        weakChatInfoRepository.get()?.run {
                            updateActionMessage(
                                31,
                                info.groupID,
                                info.msgID,
                                info.actionOwner.jid,
                                info.tm * 1000L,
                                info.tmServerside,
                                info.prevMsgtime,
                                weakContext.get()?.getString(R.string.zm_deeplink_private_channel_decline_message_380105)
                                    ?: "You declined this user\\'s request to join channel"
                            )
                        }
                    if (shouldPost == true) {
                        EventBus.getDefault().post(GroupActionMessageEvent(info.groupID, info.msgID))
                    }
                }
            }
            addedScope.launch {
                newRepository.addedEvents().collect { info ->
                    val shouldPost =
                        weakChatInfoRepository.get()?.run {
                            // The first buddy supplies both the owner jid and the display name
                            // formatted into the resource string; an empty buddy list gives empty
                            // strings for both.
                            addActionMessage(
                                32,
                                info.groupID,
                                info.msgID,
                                info.buddiesList.firstOrNull()?.jid ?: "",
                                info.tm * 1000L,
                                info.tmServerside,
                                info.prevMsgtime,
                                weakContext.get()?.run {
                                    String.format(
                                        this.getString(R.string.zm_deeplink_private_channel_added_message_380105),
                                        info.buddiesList.firstOrNull()?.displayName ?: ""
                                    )
                                }
                                    ?: "Your request to join this channel has been approved."
                            )
                        }
                    if (shouldPost == true) {
                        EventBus.getDefault().post(GroupActionMessageEvent(info.groupID, info.msgID))
                    }
                }
            }
        }
    }
}
