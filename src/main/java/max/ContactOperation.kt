package max

/** Work queued on ContactsRepository.operationQueue, done one at a time in order. */
sealed class ContactOperation {
    /** The phone book lost contacts: drop what pointed at them, and delete on the server the app's own that the user deleted there. */
    object ProcessDeletedNativeMaxContacts : ContactOperation()
}
