package max

/** Work queued on SyncRepository.operations, writing the app's contacts into the phone book. */
sealed class NativeDbOperation {
    /** Writes the server contacts shown under these display contacts (all of them when empty). */
    class SaveContacts(val displayContactIds: List<String>) : NativeDbOperation()

    /** Writes only the photos of the contacts shown under these display contacts (all when empty). */
    class AvatarUpdate(val displayContactIds: List<String>) : NativeDbOperation()
}
