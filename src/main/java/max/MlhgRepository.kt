package max

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.cysadex.network.CommPortalService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException

/**
 * The user's call groups and their members: read from the server into the mlhgs and mlhg_members
 * tables, shown from there; logging in to or out of a group goes to the server.
 */
class MlhgRepository(private val commPortal: CommPortalService, private val dao: MlhgDao) {

    /** The outcome of the last login or logout: succeeded, and what it was. */
    val loginResults = MutableLiveData<Pair<Boolean, NetworkResult.Status>>()

    fun groups(): Flow<List<MlhgGroup>> = dao.observeGroups()

    fun members(groupName: String): Flow<List<MlhgMember>> = dao.observeMembers(groupName)

    /** Reads every group and its members from the server. */
    suspend fun refresh() {
        val groups = fetchGroups() ?: return
        withContext(Dispatchers.IO) {
            dao.replaceGroups(groups.map { readGroup(it) })
            for (group in groups) {
                dao.replaceMembers(group.getString("name"), readMembers(group))
            }
        }
    }

    /** Reads the members of one group from the server. */
    suspend fun refreshMembers(groupName: String) {
        val group = fetchGroups()?.firstOrNull { it.getString("name") == groupName } ?: return
        withContext(Dispatchers.IO) { dao.replaceMembers(groupName, readMembers(group)) }
    }

    /** Logs the user in to or out of the group on the server, then reads the groups again. */
    suspend fun setLoggedIn(groupName: String, loggedIn: Boolean) {
        val cookie = commPortal.cookie
        val succeeded = try {
            if (cookie == null) throw IOException("Not logged in")
            commPortal.updateCallGroup(cookie, groupName, loggedIn)
            true
        } catch (e: IOException) {
            LOG.log("Call group ${if (loggedIn) "login" else "logout"} failed: $e", 5)
            false
        }
        loginResults.postValue(Pair(succeeded, NetworkResult.Status(!loggedIn)))
        refresh()
    }

    private suspend fun fetchGroups(): List<JSONObject>? {
        val cookie = commPortal.cookie ?: return null
        return try {
            val groups = commPortal.fetchCallGroups(cookie).getJSONArray("groups")
            (0 until groups.length()).map { groups.getJSONObject(it) }
        } catch (e: IOException) {
            LOG.log("Call groups not read: $e", 5)
            null
        }
    }

    private fun readGroup(group: JSONObject): MlhgGroup {
        val members = group.getJSONArray("members")
        val loggedInMembers = (0 until members.length()).count { members.getJSONObject(it).optBoolean("loggedIn") }
        return MlhgGroup(group.getString("name"), group.optString("groupType"), group.optString("department"),
            group.optBoolean("loggedIn"), group.optBoolean("loginLogoutSupported"), members.length(), loggedInMembers,
            group.optBoolean("enabled", true))
    }

    private fun readMembers(group: JSONObject): List<MlhgMember> {
        val members = group.getJSONArray("members")
        return (0 until members.length()).map {
            val member = members.getJSONObject(it)
            MlhgMember(group.getString("name"), member.getString("directoryNumber"), member.optBoolean("loginLogoutSupported"),
                member.optBoolean("loggedIn"), member.optString("subscriberType"), member.optString("intercomDialingCode").ifEmpty { null },
                member.optString("name").ifEmpty { null }, member.optString("department").ifEmpty { null }, it)
        }
    }

    companion object {
        private val LOG = Logger2(MlhgRepository::class.java)
    }
}

/** The members screen's model: refreshes a group's members from the server and hands them out from the table. */
class CallGroupMembersViewModel(@JvmField val membersRepository: MlhgRepository) : androidx.lifecycle.ViewModel() {

    fun refreshMembers(groupName: String) {
        viewModelScope.launch { refreshMlhgMembers(groupName) }
    }

    fun getMlhgMembers(groupName: String): Flow<List<MlhgMember>> = membersRepository.members(groupName)
}
