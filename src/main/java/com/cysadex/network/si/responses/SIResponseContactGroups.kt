package com.cysadex.network.si.responses

/** The subscriber's contact groups, which call-routing rules can name. */
sealed class SIResponseContactGroups {

    class V1(val groups: List<Group>?) : SIResponseContactGroups() {
        class Group(val id: String, val name: String?)
    }
}
