package max

/**
 * Column indexes of the message lists' cursor (MessageCursorLoader queries the mailbox's messages
 * table with PROJECTION, so each index is the position of its column there). The table has no
 * transcripts or linked messages, so those columns are constants.
 */
object CursorColumns {
    const val ID_COLUMN = 0
    const val MESSAGE_ID = 1
    const val TYPE = 2
    const val NUMBER_COLUMN = 3
    const val NAME_COLUMN = 4
    const val TIMESTAMP = 5
    const val DURATION = 6
    const val PAGES = 7
    const val READ = 8
    const val URGENT = 9
    const val PRIVATE = 10
    const val TRANSCRIPT_STATUS = 11
    const val TRANSCRIPT = 12
    const val LINKED_ID = 13

    /** The columns, in index order. Transcript status 0: the message has no transcript. */
    @JvmField
    val PROJECTION = arrayOf(
        "_id", "message_id", "type", "number", "name", "date", "duration", "pages", "read", "urgent",
        "private", "0 AS transcript_status", "NULL AS transcript", "NULL AS linked_id"
    )
}
