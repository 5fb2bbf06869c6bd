/*
 * Resolves the chat addresses for one address through a ContactDetailsViewModel fetched from Koin.
 * The meeting processor's own scope is used when it is a scope component, and the root scope
 * otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package max
import org.koin.core.component.KoinScopeComponent as ScopeOwner

class MeetingChatAddressesLookup(
    private val meetingProcessor: MeetingProcessor,
    private val address: String
) {


    suspend fun lookup(): List<String> {
        val rootScope = if (meetingProcessor is ScopeOwner) {
            meetingProcessor.scope
        } else {
            meetingProcessor.getKoin().scopeRegistry.rootScope
        }
        val viewModel = rootScope.get<ContactDetailsViewModel>()
        return viewModel.resolveChatAddresses(address)
    }
}
