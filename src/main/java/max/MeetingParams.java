/*
 * Holds the values for joining a meeting and builds them from a VIEW intent's URI. The parser
 * accepts http, https, or the custom scheme from a Koin-resolved CdapStore. It takes the meeting
 * ID from confno, or else from a path of the form j/ID, requires it to be all digits, and reads tk
 * as the webinar token and pwd as the password. Each rejection is logged with the URI redacted and
 * returns null.
 */
package max;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The set of possible parameters to join a meeting.
 */
public final class MeetingParams implements Serializable {
    /**
     * The parser only stores a digits-only ID here. hashCode dereferences this field, so it must
     * not be null.
     */
    public final String meetingId;

    /**
     * Meeting password.
     */
    public final String password;
    /**
     * Taken from the tk query parameter by the parser; null when the parameter is absent.
     */
    public final String webinarToken;

    /**
     * The parser always passes 1 here; toString shows it through Format.nameOf.
     */
    public final int joinSource;
    public static final MeetingUriParser PARSER = new MeetingUriParser();
    public static final Logger2 LOG = new Logger2(MeetingParams.class);

    public MeetingParams(String id, String password, String webinarToken, int joinSource) {
        this.meetingId = id;
        this.password = password;
        this.webinarToken = webinarToken;
        this.joinSource = joinSource;
    }

    @Override
    public String toString() {
        // ID and token are redacted, and for the password only a boolean is appended: true when it
        // is non-null and non-empty.
        StringBuilder builder = LogHelper2.newBuilder("MeetingParams(id: ", ChatAddressFormatter.INSTANCE.redact(meetingId), ", webinarToken: ", ChatAddressFormatter.INSTANCE.redact(webinarToken), ", password?: ");
        String password = this.password;
        return builder.append(!(password == null || password.length() == 0)).append("), joinSource: ").append(Format.nameOf(joinSource)).toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingParams)) {
            return false;
        }
        MeetingParams meetingParams = (MeetingParams) other;
        // Intrinsics.areEqual treats two nulls as equal, so the nullable password and token
        // compare without a null check.
        if (!Intrinsics.areEqual(this.meetingId, meetingParams.meetingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, meetingParams.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webinarToken, meetingParams.webinarToken)) {
            return false;
        }
        return this.joinSource == meetingParams.joinSource;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, using multiplier 31 and hashing null to
        // 0: ((id*31 + pwd)*31 + token)*31 + hashOf(joinSource).
        int idHash = this.meetingId.hashCode() * 31;
        String password = this.password;
        int passwordHash = (idHash + (password == null ? 0 : password.hashCode())) * 31;
        String token = this.webinarToken;
        return LogHelper2.hashOf(this.joinSource) + ((passwordHash + (token != null ? token.hashCode() : 0)) * 31);
    }

    public static final class MeetingUriParser implements KoinComponent {
        @Override
        public Koin getKoin() {
            return GlobalContext.INSTANCE.get();
        }

        public final MeetingParams parse(Intent intent) {
            MeetingParams meetingParams = null;
            if (!Intrinsics.areEqual("android.intent.action.VIEW", intent.getAction())) {
                return null;
            }
            Uri data = intent.getData();
            if (data == null) {
                return null;
            }
            Uri uri = Uri.parse(StringsKt.substringBefore(data.toString(), ";", data.toString()));
            String scheme = uri.getScheme();
            // The custom scheme is fetched from CdapStore on every parse, so a change there
            // applies to the next link.
            if (scheme != null && (Intrinsics.areEqual(scheme, "http") || Intrinsics.areEqual(scheme, "https") || Intrinsics.areEqual(scheme, ((CdapStore) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null)).getCustomScheme()))) {
                List<String> pathSegments = uri.getPathSegments();
                // Opaque URIs have no query or path segments to read, so they are rejected before
                // either is used.
                if (!uri.isHierarchical()) {
                    Logger2 logger = MeetingParams.LOG;
                    LogHelper2.logJoined("Unexpected non-hierarchical URI found: ", ChatAddressFormatter.INSTANCE.redact(uri.toString()), logger, 5);
                    return null;
                }
                String meetingId = uri.getQueryParameter("confno");
                if (meetingId == null) {
                    if (pathSegments == null || pathSegments.size() != 2 || !Intrinsics.areEqual("j", CollectionsKt.first(pathSegments))) {
                        Logger2 logger = MeetingParams.LOG;
                        LogHelper2.logJoined("No meeting ID found in URI: ", ChatAddressFormatter.INSTANCE.redact(uri.toString()), logger, 5);
                        return null;
                    }
                    meetingId = pathSegments.get(1);
                }
                // The whole string must match, so 12a3 is rejected. meetingParams then stays null
                // and is returned after the warning.
                if (Pattern.compile("\\d+").matcher(meetingId).matches()) {
                    String token = uri.getQueryParameter("tk");
                    String pwd = uri.getQueryParameter("pwd");
                    // The constructor takes the password before the token, the reverse of the
                    // order in which they are read here.
                    meetingParams = new MeetingParams(meetingId, pwd, token, 1);
                    MeetingParams.LOG.log("Created " + meetingParams + " from URI", 4);
                } else {
                    Logger2 logger = MeetingParams.LOG;
                    LogHelper2.logJoined("Non-numerical meeting ID found in URI: ", ChatAddressFormatter.INSTANCE.redact(uri.toString()), logger, 5);
                }
                return meetingParams;
            }
            Logger2 logger = MeetingParams.LOG;
            LogHelper2.logJoined("Unexpected or no scheme found in URI: ", ChatAddressFormatter.INSTANCE.redact(uri.toString()), logger, 5);
            return null;
        }
    }
}
