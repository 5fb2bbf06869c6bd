package max

/** Told when sharing the app's contacts with Android's contacts was switched on or off elsewhere. */
interface ContactSharingListener {
    fun onContactSharingChanged(sharing: Boolean)
}
