/*
 * Suspending lookup of one phone number's contact id through the repository's caller names.
 */
package max

class ContactIdLookupCoroutine(private val repository: InCallOverlayRepository, private val phoneNumber: String) {

  suspend operator fun invoke(): String? {
    return repository.callerNames.getContactId(phoneNumber)
  }
}
