/*
 * Stores a null diversion for the given call through the repository.
 */
package max

class DiversionUpdate(private val repository: IncomingVoipCallRepository, private val call: CallInfo) {


    suspend fun run() = repository.storeDiversion(call, null)
}
