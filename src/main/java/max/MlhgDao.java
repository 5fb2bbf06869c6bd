package max;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to the mlhgs and mlhg_members table of AppDatabase: the user's call groups and their
 * members, as last read from the server.
 */
public interface MlhgDao {

    /** The call groups, by name, as they change. */
    Flow<List<MlhgGroup>> observeGroups();

    /** Replaces the stored call groups (and drops the members of groups no longer there). */
    void replaceGroups(List<MlhgGroup> groups);

    /** The members of the group, in the group's order, as they change. */
    Flow<List<MlhgMember>> observeMembers(String groupName);

    /** Replaces the stored members of the group. */
    void replaceMembers(String groupName, List<MlhgMember> members);
}
