package max

import kotlinx.coroutines.flow.first

/** A call group (multi-line hunt group) the user is in: a row of the mlhgs table. */
data class MlhgGroup(
    val name: String,
    val groupType: String,
    val department: String,
    val loggedIn: Boolean,
    val loginLogoutSupported: Boolean,
    val numberOfMembers: Int,
    val numberOfLoggedInMembers: Int,
    val isEnabled: Boolean
)

/** A member of a call group: a row of the mlhg_members table, in the group's order (memberPosition). */
data class MlhgMember(
    val groupName: String,
    val memberDirectoryNumber: String,
    val loginLogoutSupported: Boolean,
    val loggedIn: Boolean,
    val subscriberType: String,
    val intercomDialingCode: String?,
    val name: String?,
    val department: String?,
    val memberPosition: Int
)

/** How many call groups the user is logged in to (loggedIn) and is in (groupCount), for the settings row. */
class CallGroupsState(@JvmField val loggedIn: Int, @JvmField val groupCount: Int)

/**
 * The settings row's view of the call groups: [dataSource] reads them from the server, [update]
 * counts them into [state].
 */
class CallGroupsSummary {
    val dataSource: MlhgRepository by lazy { org.koin.core.context.GlobalContext.get().get<MlhgRepository>() }

    val state = androidx.lifecycle.MutableLiveData<CallGroupsState>()

    suspend fun update() {
        val groups = dataSource.groups().first()
        state.postValue(CallGroupsState(groups.count { it.loggedIn }, groups.size))
    }
}
