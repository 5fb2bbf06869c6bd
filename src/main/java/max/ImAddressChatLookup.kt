/*
 * Returns the chat addresses that the repository's conversations hold for one phone number, as a
 * suspending call.
 */
package max

class ImAddressChatLookup(
    private val repository: InCallOverlayRepository,
    private val phoneNumber: String
) {
    
    
    suspend fun lookup(): List<String?> {
        val conversations = repository.conversations
        return conversations.chatAddressesForPhoneNumber(phoneNumber)
    }
}
