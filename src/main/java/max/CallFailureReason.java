/*
 * Enumerates two call failure reasons, each with a fixed description string that getValue returns
 * to satisfy the analytics FailureReason interface.
 */
package max;

import com.cysadex.maxanalytics.event.FailureReason;

public enum CallFailureReason implements FailureReason {
    XMPP_ERROR("Xmpp error"),
    INTERRUPTED("Interrupted");


    public final String description;

    CallFailureReason(String description) {
        this.description = description;
    }

    @Override // com.cysadex.maxanalytics.event.FailureReason
    public String getValue() {
        return this.description;
    }
}
