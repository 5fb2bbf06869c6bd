/*
 * Blocks the calling thread until source.load() finishes, then returns its result.
 */
package max

import kotlinx.coroutines.runBlocking

class RawCosRepository(val source: CosSource) {

    fun getOrNull() = runBlocking { source.load() }
}
