package com.cysadex.network.si.responses

/**
 * The numbers besides the subscriber's own that can call as the subscriber (business SIMs).
 * Version 2 adds whether calls from each number show the subscriber's number as caller ID.
 */
sealed class SIResponseAdditionalIdentityList {

    class V1(val identities: List<Identity>?) : SIResponseAdditionalIdentityList() {
        class Identity(val number: String)
    }

    class V2(val identities: List<Identity>?) : SIResponseAdditionalIdentityList() {
        class Identity(val number: String, val callerIdOverride: Boolean?)
    }
}
