/*
 * Maps app presence states to their label and icon resources and to XMPP presence type, mode and
 * status text in both directions. toPresence builds an outgoing stanza from one state. RESOLVER
 * turns an incoming type, mode and status text back into a state. Several states share mode xa and
 * are told apart only by the words in their status text.
 */
package max;

import com.cysadex.cp.SonicNet_724.R;

import java.util.Locale;
import kotlin.text.StringsKt;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StanzaBuilder;

public enum PresenceState {
    /**
     * Undefined and not-a-buddy have no XMPP type, mode or status text, and their ranks 0 and -1
     * lie outside the 1 to 7 range of the other states.
     */
    PRESENCE_UNDEFINED(R.string.im_presence_undefined, R.drawable.ic_none_actionbar, null, null, null, null, 0),
    PRESENCE_OFFLINE(R.string.im_presence_offline, R.string.im_presence_offline, R.string.im_presence_offline_lsm, R.drawable.ic_offline_actionbar, R.drawable.ic_offline_actionbar, R.drawable.presence_actionbar_offline_lsm, Presence.Type.unavailable, "Unregistered", "unregistered", null, 1),
    PRESENCE_ONLINE(R.string.im_presence_online, R.string.im_presence_online_lsm, R.string.im_presence_online_lsm_no_im, R.drawable.ic_online_actionbar, R.drawable.ic_available_for_calls_actionbar, R.drawable.ic_available_lsm_actionbar, Presence.Type.available, null, null, Presence.Mode.available, 3),
    PRESENCE_DND(R.string.im_presence_dnd, R.string.im_presence_dnd, R.string.im_presence_dnd, R.drawable.ic_dnd_actionbar, R.drawable.ic_dnd_actionbar, R.drawable.ic_dnd_lsm_actionbar, Presence.Type.available, null, null, Presence.Mode.dnd, 7),
    PRESENCE_AWAY(R.string.im_presence_away, R.drawable.ic_away_actionbar, Presence.Type.available, "Away", "away", Presence.Mode.away, 2),
    PRESENCE_ONPHONE(R.string.im_presence_onphone, R.string.im_presence_onphone, R.string.im_presence_onphone, R.drawable.ic_otp_actionbar, R.drawable.ic_otp_actionbar, R.drawable.ic_phone_lsm_actionbar, Presence.Type.available, "On the Phone", "on the phone", Presence.Mode.xa, 5),
    PRESENCE_MEETING(R.string.im_presence_meeting, R.drawable.ic_in_a_meeting_actionbar, Presence.Type.available, "In a Meeting", "in a meeting", Presence.Mode.xa, 4),
    PRESENCE_BUSY(R.string.im_presence_busy, R.drawable.ic_busy_actionbar, Presence.Type.available, "Busy", "busy", Presence.Mode.xa, 6),
    PRESENCE_NOT_A_BUDDY(R.string.im_presence_onphone, R.drawable.ic_otp_actionbar, null, null, null, null, -1);

    public static final PresenceResolver RESOLVER = new PresenceResolver();
    public final int actionBarIconRes;
    public final int callIconRes;
    public final int labelRes;
    public final int lsmIconRes;
    public final int lsmLabelRes;
    public final int lsmNoImLabelRes;
    /**
     * Null for offline, undefined and not-a-buddy.
     */
    public final Presence.Mode presenceMode;
    public final Presence.Type presenceType;
    /**
     * A fixed number per state, from -1 for not-a-buddy to 7 for do-not-disturb.
     */
    public final int rank;
    /**
     * Lowercase text that the resolver searches for inside the lowercased incoming status; only
     * offline, away, on-the-phone, meeting and busy have one.
     */
    public final String statusKey;
    public final String statusText;

    /**
     * For states that need no lsm variants, this repeats the one label in all three label slots
     * and the one icon in all three icon slots. For example, PRESENCE_AWAY gets im_presence_away
     * as its label, lsm label and lsm no-IM label.
     */
    PresenceState(int labelRes, int iconRes, Presence.Type type, String str, String str2, Presence.Mode mode, int rank) {
        this(labelRes, labelRes, labelRes, iconRes, iconRes, iconRes, type, str, str2, mode, rank);
    }

    /**
     * Every state is sent with priority 30. Online and DND send a null status text, while the
     * other available states send their display text, such as "In a Meeting".
     */
    public final Presence toPresence() {
        return StanzaBuilder.buildPresence().ofType(this.presenceType).setStatus(this.statusText).setPriority(30).setMode(this.presenceMode).build();
    }

    PresenceState(int labelRes, int lsmLabelRes, int lsmNoImLabelRes, int actionBarIconRes, int callIconRes, int lsmIconRes, Presence.Type type, String str, String str2, Presence.Mode mode, int rank) {
        this.labelRes = labelRes;
        this.lsmLabelRes = lsmLabelRes;
        this.lsmNoImLabelRes = lsmNoImLabelRes;
        this.actionBarIconRes = actionBarIconRes;
        this.callIconRes = callIconRes;
        this.lsmIconRes = lsmIconRes;
        this.presenceType = type;
        this.statusText = str;
        this.statusKey = str2;
        this.presenceMode = mode;
        this.rank = rank;
    }

    public static final class PresenceResolver {
        // Away and extended-away presences are told apart by the words in their status text.
        public final PresenceState fromPresence(Presence.Type type, Presence.Mode mode, String status) {
            // Any type other than available, including null, counts as offline whatever the mode.
            if (type != Presence.Type.available) {
                return PRESENCE_OFFLINE;
            }
            // Modes other than away, xa and dnd, including null, count as online.
            if (mode != Presence.Mode.away && mode != Presence.Mode.xa) {
                if (mode == Presence.Mode.dnd) {
                    return PRESENCE_DND;
                }
                return PRESENCE_ONLINE;
            }
            // This point is only reached for away or xa, and a null status is read as empty
            // text. Keys are lowercase, so "On the Phone" matches "on the phone".
            String lowerStatus = status == null ? "" : status.toLowerCase(Locale.ENGLISH);
            // The order of these checks decides the result when several keys appear. For example,
            // xa with "Busy on the phone" gives PRESENCE_ONPHONE because that key is tested first.
            if (StringsKt.contains(lowerStatus, PRESENCE_ONPHONE.statusKey, false)) {
                return PRESENCE_ONPHONE;
            }
            if (StringsKt.contains(lowerStatus, PRESENCE_MEETING.statusKey, false)) {
                return PRESENCE_MEETING;
            }
            if (StringsKt.contains(lowerStatus, PRESENCE_AWAY.statusKey, false)) {
                return PRESENCE_AWAY;
            }
            if (StringsKt.contains(lowerStatus, PRESENCE_BUSY.statusKey, false)) {
                return PRESENCE_BUSY;
            }
            // Away with no recognised words falls back to away. This also holds for away with
            // "unregistered", because the offline key is only tested for xa.
            if (mode == Presence.Mode.away) {
                return PRESENCE_AWAY;
            }
            if (mode != Presence.Mode.xa) {
                return PRESENCE_UNDEFINED;
            }
            // For xa, "unregistered" in the text maps to offline, and any other text, such as
            // "lunch", falls back to busy.
            if (StringsKt.contains(lowerStatus, PRESENCE_OFFLINE.statusKey, false)) {
                return PRESENCE_OFFLINE;
            }
            return PRESENCE_BUSY;
        }
    }
}
