package max

/** What ContactsRepository.checkNativeContacts found changed in the phone book since the last sync. */
class NativeCheckResult(val changedIds: List<Long>, val hasDeletions: Boolean)
