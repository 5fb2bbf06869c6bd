package com.cysadex.call.frontend

import max.DatabaseProvider
import max.RawCos
import max.RawCosRepository
import org.koin.core.context.GlobalContext

/**
 * The account's class of service as the call screens read it: the RawCos row the server sent.
 * Before one is stored, nothing it governs is allowed.
 */
class ClassOfService {
    private val cos: RawCos? =
        RawCosRepository(GlobalContext.get().get<DatabaseProvider>().open().rawCosDao()).getOrNull()

    fun isVideoAllowed(): Boolean = cos?.isVideoCallAllowed ?: false
}
