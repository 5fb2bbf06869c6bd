// Stand-in for the meeting SDK's ZmBOExternalMsgType, which the host provides: the kinds of breakout-room messages sent to other modules.
package us.zoom.module.data.types;

public enum ZmBOExternalMsgType {
    EXT_MSG_BO_NONE,
    EXT_MSG_BO_BROADCAST_MESSAGE_RECEIVED,
    EXT_MSG_BO_ROOM_TITLE_CHANGE,
    EXT_MSG_BO_STOP_REQUEST,
    EXT_MSG_BO_MASTER_CONF_USERLIST_UPDATED,
    EXT_MSG_BO_COUNTDOWN,
    EXT_MSG_BO_HIDE_NORMAL_MESSAGE_BUTTON_TIP,
    EXT_MSG_BO_SHOW_TIP_BO_HELP_REQUEST_NOTIFIED
}
