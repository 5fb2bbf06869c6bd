package max;

import android.util.SparseIntArray;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Chat error handling shared by the intent handler: which result code's message is shown for a
 * failed request, and the analytics of a group chat participant removal.
 */
public final class ErrorMapper {
    /**
     * Result codes shown to the user under another code's message (key: code of the result,
     * value: code to show). Null or a missing key shows the result's own code.
     */
    public static SparseIntArray errorCodeMap;

    private ErrorMapper() {
    }

    /** Reports how removing a participant from a group chat ended. */
    public static void trackOutcome(Analytics2 tracker, AnalyticsResult outcome) {
        Map<String, String> properties = new LinkedHashMap<>();
        properties.put("Result", outcome.name);
        properties.put("Type", "Group");
        tracker.track("User - IM - Remove participant", properties);
    }
}
