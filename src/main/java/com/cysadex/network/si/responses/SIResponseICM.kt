package com.cysadex.network.si.responses

/**
 * Incoming call management: the rules that decide where the subscriber's incoming calls ring,
 * tried in order, each applying to callers in the named contact groups.
 */
sealed class SIResponseICM {

    class V1(
        val enabled: Boolean?,
        val rules: List<Rule>?
    ) : SIResponseICM() {
        class Rule(val name: String?, val contactGroupIds: List<String>?, val destination: String?)
    }
}
