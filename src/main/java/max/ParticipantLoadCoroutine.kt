package max

import android.content.Context
import android.database.Cursor

/**
 * Loads the participant entry at the cursor's position, or returns null when there is no cursor.
 */
internal suspend fun loadParticipant(
    cursor: Cursor?,
    contextFragment: IMViewParticipantsFragment
): ParticipantEntry? {
    var entry: ParticipantEntry? = null
    // With no cursor the result is null, and the fragment's context is never requested.
    if (cursor != null) {
        val fragmentContext: Context = contextFragment.requireContext()
        entry = ParticipantEntry.fromCursor(fragmentContext, cursor)
    }
    return entry
}
