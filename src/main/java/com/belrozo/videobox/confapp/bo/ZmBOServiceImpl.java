/*
 * Implements the BO module service registered under the /BO/BOService route. Calls for lifecycle
 * observation, closing BO UI, ending all BOs and asking for help are forwarded to the ZmBOMgr
 * singleton. Messages from the meeting module are filtered by command, and those for cohost
 * assignment or BO moderator changes are passed to every listener in a static list. That list is
 * filled and emptied through the static register and unregister methods.
 */
package com.belrozo.videobox.confapp.bo;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.bo.IZmBOService;
import us.zoom.module.data.types.ZmMeetingExternalMsgType;
import us.zoom.proguard.eo0;
import us.zoom.proguard.od2;
import us.zoom.proguard.q41;
import us.zoom.proguard.s41;

/**
 * 分组讨论（BO）服务的实现，转发调用到 ZmBOMgr
 */

@ZmRoute(
    path = "/BO/BOService",
    group = "BO",
    name = "IZmBOService"
)
public class ZmBOServiceImpl implements IZmBOService {

  private static final String TAG = "ZmBOServiceImpl";
  /**
   * The list is static, so it is shared by every instance of this service and by the static
   * register methods. Its order is the order in which handleMeetingMsg notifies listeners.
   */
  private static ArrayList<IBOExternalEvent> mBOExternalListener = new ArrayList<>();

  @Override
  public void observe(Context lifeCycleOwner) {
    ZmBOMgr.getInstance().addObserve(lifeCycleOwner);
  }

  @Override
  public void removeObserve(Context lifeCycleOwner) {
    ZmBOMgr.getInstance().removeObserve(lifeCycleOwner);
  }

  @Override
  public @NonNull String getModuleName() {
    return ZmModules.MODULE_BO.toString();
  }

  @Override
  public void closeAllBOUI() {
    ZMLog.d(TAG, "closeAllBOUI: ");
    ZmBOMgr.getInstance().closeAllBOUI();
  }

  @Override
  public boolean endAllBO() {
    return ZmBOMgr.getInstance().endAllBO();
  }


  @Override
  public void onClickJoinBO() {
    ZMLog.d(TAG, "onClickJoinBO: ");
    // When eo0.a() returns true, the room selection screen is shown. Otherwise eo0.b(1) supplies a
    // BO object, and its BID is passed to eo0.a with 0. A null object does nothing.
    if (eo0.a()) {
      ZmBOMgr.getInstance().showBORoomSelectFragment();
    } else {
      BOObject object = eo0.b(1);
      if (object != null) {
        eo0.a(object.getBID(), 0);
      }
    }
  }

  @Override
  public void requestForHelp() {
    ZMLog.d(TAG, "requestForHelp: ");
    ZmBOMgr.getInstance().askForBOHelp();
  }

  @Override
  public <T> void onMessageReceived(@NonNull s41<T> msg) {
    // 只处理会议模块发来的消息
    if (msg.c() == ZmModules.MODULE_MEETING.ordinal()) {
      // The message's a() value becomes the command and its b() value becomes the payload.
      handleMeetingMsg(msg.a(), msg.b());
    }
  }

  @Override
  public IModule createModule(@NonNull ZmMainboardType type) {
    return null;
  }

  private <T> void handleMeetingMsg(int cmd, T data) {
    ZMLog.d(TAG, "handleMeetingMsg() called with: cmd = [" + cmd + "], data = [" + data + "]");
    // A null payload is logged but does not return early. The instanceof check below still rejects
    // it, so no listener is called.
    if (data == null) {
      q41.c("handlePollingMsg invalid Data");
    }
    // Both command types send the same od2 payload to the same callback.
    if ((cmd == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_USER_ASSIGNCOHOST.ordinal()||
        cmd == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_BO_MODERATOR_CHANGED.ordinal())
        && data instanceof od2) {
      for (IBOExternalEvent boListener : mBOExternalListener) {
        boListener.onUserStatusChanged((od2) data);
      }
    }
  }

  public static void registerExternalListener(IBOExternalEvent BOListener) {
    // Removing before adding keeps each listener in the list once and moves it to the end. For
    // example, registering A, then B, then A again leaves the list as [B, A].
    mBOExternalListener.remove(BOListener);
    mBOExternalListener.add(BOListener);
  }

  public static void unregisterExternalListener(IBOExternalEvent BOListener) {
    mBOExternalListener.remove(BOListener);
  }
}
