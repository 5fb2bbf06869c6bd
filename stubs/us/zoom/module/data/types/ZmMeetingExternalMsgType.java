// Stand-in for the meeting SDK's ZmMeetingExternalMsgType, which the host provides: the kinds of meeting messages sent to other modules.
package us.zoom.module.data.types;

public enum ZmMeetingExternalMsgType {
    EXT_MSG_NONE,
    EXT_MSG_USER_CMD_USER_ASSIGNCOHOST,
    EXT_MSG_USER_CMD_BO_MODERATOR_CHANGED
}
