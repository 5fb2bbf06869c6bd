/*
 * Hands the roster entries to the processor's engine for update.
 */
package max

internal suspend fun IMRosterProcessor.processRosterEntries(entries: List<RosterEntry>) {
    engine.updateEntries(entries)
}
