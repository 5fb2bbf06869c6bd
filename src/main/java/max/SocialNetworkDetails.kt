package max

/** What the account offers for replies: SMS and chat together (both on for the user). */
class SocialNetworkDetails(private val imSettings: ImSettings) {
    val isSmsAndImAvailable: Boolean
        get() = imSettings.determineImEnabled() && imSettings.isIntegratedSmsEnabled()
}
