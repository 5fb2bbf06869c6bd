// Stand-in for the meeting SDK's meeting status (us.zoom.sdk.MeetingStatus), which is part of the
// meeting engine that cannot be had. Only the states the app's screens compare against.
package us.zoom.sdk;

/** The state of the meeting the SDK is handling; sent by the app in its meeting state broadcasts. */
public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING
}
