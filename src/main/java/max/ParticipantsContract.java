/*
 * Declares the participants table schema: an id column, reference columns for a remote bare JID
 * and a group chat, and an integer status. A static block builds the table and an index over the
 * two reference columns once, when the class is initialised.
 */
package max;

import android.provider.BaseColumns;

public final class ParticipantsContract implements BaseColumns {
    public static final ParticipantsContract INSTANCE = new ParticipantsContract();
    public static final TableDefinition PARTICIPANTS_TABLE;
    public static final IndexDefinition GROUP_JID_INDEX;
    /**
     * Lists the three data columns without the id, in the same order in which they are added to
     * the table.
     */
    public static final String[] PARTICIPANT_COLUMNS = {"remote_bare_jid_id", "group_chat_id", "status_id"};

    static {
        TableDefinition tableDefinition = new TableDefinition("ParticipantsTable");
        tableDefinition.addColumn(new IdColumn());
        tableDefinition.addColumn(new ReferenceColumn("remote_bare_jid_id"));
        tableDefinition.addColumn(new ReferenceColumn("group_chat_id"));
        tableDefinition.addColumn(new IntegerColumn("status_id"));
        PARTICIPANTS_TABLE = tableDefinition;
        // The index refers to its table by name, so this string must match the table definition's
        // name.
        IndexDefinition indexDefinition = new IndexDefinition("GroupJidIndex", "ParticipantsTable");
        indexDefinition.addColumn(new IndexedColumn("remote_bare_jid_id"));
        indexDefinition.addColumn(new IndexedColumn("group_chat_id"));
        GROUP_JID_INDEX = indexDefinition;
    }
}
