/*
 * Loads presence through the processor's presenceLoader and returns the result of its load
 * unchanged.
 */
package max

class RosterPresenceCoroutine(private val processor: IMRosterProcessor) {

    suspend fun run(): Any? {
        val statusFlow = processor.presenceLoader
        return statusFlow.load()
    }
}
