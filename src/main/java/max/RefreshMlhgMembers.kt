/*
 * Refreshes the members of groupId by delegating to the view model's membersRepository.
 */
package max

internal suspend fun CallGroupMembersViewModel.refreshMlhgMembers(groupId: String) {
    membersRepository.refreshMembers(groupId)
}
