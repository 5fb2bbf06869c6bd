/*
 * Receives the outcome of a meeting login and acts on it. A logic error shows a network error
 * message. Any result with a failure reason is reported to analytics as a failed join, tagged with
 * whether the meeting is a webinar and where the join came from.
 */
package max;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.maxanalytics.event.FailureReason;

import java.io.Serializable;

public final class LoginResultReceiver extends ResultReceiver {
    public final MeetingJoiner owner;
    public final MeetingParams session;
    public final MeetingInfo meetingInfo;

    public LoginResultReceiver(MeetingJoiner owner, MeetingParams meetingParams, MeetingInfo meetingInfo, Handler handler) {
        super(handler);
        this.owner = owner;
        this.session = meetingParams;
        this.meetingInfo = meetingInfo;
    }

    /**
     * The result code is ignored; only the serialized login state in the bundle counts. Anything
     * missing or of another type is treated as no result, which is logged and then does nothing
     * more.
     */
    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        Serializable serializable = null;
        if (bundle != null) {
            serializable = bundle.getSerializable("login result");
        }
        MeetingLogin.MeetingState loginResult = null;
        if (serializable instanceof MeetingLogin.MeetingState) {
            loginResult = (MeetingLogin.MeetingState) serializable;
        }
        MeetingJoiner owner = this.owner;
        owner.logger.log("Got result " + loginResult, 4);
        if (loginResult instanceof MeetingLogin.MeetingState.LogicErrorState) {
            owner.errorNotifier.show(R.string.ERROR_NETWORK_ERROR);
        }
        FailureReason reason = null;
        if (loginResult != null) {
            reason = loginResult.getFailureReason();
        }
        if (reason != null) {
            MeetingParams session = this.session;
            String webinarToken = session != null ? session.webinarToken : null;
            boolean isWebinar = false;
            if (webinarToken != null || this.meetingInfo.isWebinarMeeting()) {
                isWebinar = true;
            }
            MeetingAnalytics.Companion companion = MeetingAnalytics.COMPANION;
            MeetingParams session2 = this.session;
            int joinSource = session2 != null ? session2.joinSource : 0;
            // A missing params object or a join source of 0 is reported as source 1; any other
            // stored source, e.g. 3, is reported as it is.
            if (joinSource == 0) {
                joinSource = 1;
            }
            companion.trackJoinFailure(new MeetingAnalytics.JoinOrigin.Source(joinSource), isWebinar, false, reason);
        }
    }
}
