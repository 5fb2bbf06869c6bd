package max;

import com.cysadex.pjsip.PJSUA;

/** The VoIP call state as logout sees it: a call is in progress while the SIP stack holds one. */
public class CallInfo {

    public boolean isInProgress() {
        return PJSUA.Companion.hasActiveCall();
    }
}
