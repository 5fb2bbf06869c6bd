package com.cysadex.im

import max.IMProcessor

/**
 * Keeps the IM processor that is signed in (set by the IM login), so what must reach the live
 * chat session, such as a group chat's occupants, can find it.
 */
class IMShutdownHandler {
    companion object {
        @JvmField
        @Volatile
        var activeProcessor: IMProcessor? = null
    }
}
