package max;

import android.content.ContentValues;

import com.cysadex.im.IMProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * Copies the signed-in user's contact list (the XMPP roster) into IMProvider's roster table, which
 * the contact and chat screens read. Runs off the main thread in its own scope.
 */
public final class RosterSyncer {
    public final IMProcessor processor;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public RosterSyncer(IMProcessor processor) {
        this.processor = processor;
    }

    public void sync() {
        XMPPTCPConnection conn = processor.connection;
        if (conn == null || !conn.isAuthenticated()) {
            return;
        }
        Roster roster = Roster.getInstanceFor(conn);
        processor.contentResolver.delete(IMProvider.ROSTER_URI, null, null);
        int count = 0;
        for (RosterEntry entry : roster.getEntries()) {
            String address = entry.getJid().toString();
            ContentValues values = new ContentValues(4);
            values.put("lync_address", address);
            values.put("registration_name", entry.getName());
            values.put("default_name", entry.getName() != null ? entry.getName() : address);
            values.put("contact_type", "im");
            processor.contentResolver.insert(IMProvider.ROSTER_URI, values);
            // A presence heard before the row was there.
            processor.writePresence(address);
            count++;
        }
        IMProcessor.LOG.log("Roster synced: " + count + " contacts", 4);
    }
}
