package max

/**
 * A row of the RawCos table: the account's class of service as the server sent it, which features
 * the account may use and its limits.
 */
data class RawCos(
    @JvmField val isVoicemailAllowed: Boolean,
    @JvmField val isVoicemailTranscriptionAllowed: Boolean,
    @JvmField val isMessageCachingAllowed: Boolean,
    @JvmField val isTrashAllowed: Boolean,
    @JvmField val isFaxesAllowed: Boolean,
    @JvmField val isBCMAllowed: Boolean,
    @JvmField val isECMAllowed: Boolean,
    @JvmField val isICMAllowed: Boolean,
    @JvmField val isPhoneRemoteAllowed: Boolean,
    @JvmField val isContactsTabAllowed: Boolean,
    @JvmField val isContactsIntegrationAllowed: Boolean,
    @JvmField val isVoipAllowed: Boolean,
    @JvmField val isNativeVoiceAllowed: Boolean,
    @JvmField val isVideoCallAllowed: Boolean,
    @JvmField val useNetworkCallHistory: Boolean,
    @JvmField val isIMAllowed: Boolean,
    @JvmField val isGroupIMAllowed: Boolean,
    @JvmField val isIntegratedSmsAllowed: Boolean,
    @JvmField val isCallJumpAllowed: Boolean,
    @JvmField val isPushToCellAllowed: Boolean,
    @JvmField val isAttendedCallTransferAllowed: Boolean,
    @JvmField val isCallHoldAllowed: Boolean,
    @JvmField val isThreeWayCallingAllowed: Boolean,
    @JvmField val isMeetingAllowed: Boolean,
    @JvmField val supportOver10kLines: Boolean,
    @JvmField val maxNumContacts: Int,
    @JvmField val maxVoicemailLengthSeconds: Int,
    @JvmField val externalLineCode: String?,
    @JvmField val key: Int,
)
