// Stand-in for the meeting SDK's ZmPtUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed; an invitation is written as a Struct message (call, inviter, meeting number).
package us.zoom.proguard;

import us.google.protobuf.AbstractMessageLite;

import com.belrozo.videobox.CountryCodeItem;

public class ZmPtUtils {
    public static CountryCodeItem getDefaultAutoCallCountryCode(android.content.Context a0) {
        HostCallLog.record("ZmPtUtils.getDefaultAutoCallCountryCode", a0);
        return null;
    }

    public static void setCurrentLoggedInUserJid(java.lang.String a0) {
        HostCallLog.record("ZmPtUtils.setCurrentLoggedInUserJid", a0);
    }

    public static boolean isCalendarServiceReady() {
        HostCallLog.record("ZmPtUtils.isCalendarServiceReady");
        return false;
    }
    public static AbstractMessageLite toInvitationProto(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("ZmPtUtils.toInvitationProto", a0);
        if (a0 == null) {
            return null;
        }
        // The invitation as a message the meeting process can read back: its call, inviter and meeting.
        return us.google.protobuf.Struct.newBuilder()
                .putFields("callID", us.google.protobuf.Value.newBuilder().setStringValue(String.valueOf(a0.getCallID())).build())
                .putFields("fromUserID", us.google.protobuf.Value.newBuilder().setStringValue(String.valueOf(a0.getFromUserID())).build())
                .putFields("meetingNumber", us.google.protobuf.Value.newBuilder().setNumberValue(a0.getMeetingNumber()).build())
                .build();
    }
}
