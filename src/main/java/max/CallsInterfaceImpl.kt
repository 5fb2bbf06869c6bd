package max

import android.annotation.SuppressLint
import android.content.Context
import com.cysadex.cp.SonicNet_724.R

/**
 * Implementation for the Calls Interface.
 */
class CallsInterfaceImpl(
    private val context: Context,
    private val callService: CallServiceProvider,
    private val contactFilter: ContactFilter
) : CallLookup {

    /**
     * @param[id] The id of the call to fetch.
     *
     * @return a Call object for the call, or null if the id is negative.
     */
    override fun getCall(id: Int): CallLookup.Call? {
        // Negative ids never reach pjsua and give null.
        return if (id < 0) {
            null
        } else object : CallLookup.Call {
            /**
             * The remote URI, party and number are read once, when the object is created.
             * isContact always uses this captured number.
             */
            val remoteUri = callService.pjsua().getRemoteUri(id)

            @SuppressLint("StaticFieldLeak")
            val party = RemoteParty(context, remoteUri)
            val number = party.number

            override val callId = id

            override fun getCallDisplay(): CallLookup.CallDisplay {
                val partyName = party.displayName
                val partyNumber = party.number

                return object : CallLookup.CallDisplay {
                    override val displayName: String
                        get() = if ("\"Anonymous\" <sip:anonymous@anonymous.invalid>".equals(remoteUri, ignoreCase = true)) context
                            .getString(R.string.number_unavailable) else partyName
                    override val number: String get() = partyNumber
                }
            }

            /**
             * Retrieve the call's current state.
             *
             * @return The call current state.
             */
            override val state get() = callService.pjsua().getCallState(id)

            /**
             * Check if the call is being held by the user.
             *
             * @return true if the call is being held, false otherwise.
             */
            override val isHeld: Boolean
                get() = callService.pjsua().isUserHeld(id)

            /**
             * @return true if this call is a contact, false otherwise
             */
            override fun isContact(): Boolean = contactFilter.isContact(number)

            /**
             * Answer a ringing call.
             *
             * @return True if the answer request returned a non-zero result.
             */
            override fun answer(): Boolean {
                // Reports true for any non-zero result from answerCall.
                return callService.pjsua().answerCall(id, null) != 0
            }

            /**
             * Mute or unmute the call.
             *
             * @param muted True to mute the call, false to unmute it.
             */
            override fun setMuted(muted: Boolean) {
                callService.pjsua().setMute(id, muted)
            }

            /**
             * Check if the call is muted.
             *
             * @return True if the call is muted, false otherwise.
             */
            override fun isMuted(): Boolean {
                return callService.pjsua().isMuted(id)
            }

            /**
             * Send a series of DTMF tones as part of the active call.
             *
             * @param dtmfDigits The DTMF digits to send.
             */
            override fun sendDtmf(dtmfDigits: String) {
                callService.pjsua().sendDTMF(id, dtmfDigits)
            }

            /**
             * Get the time the call was connected at.
             *
             * @return The time the call was connected at.
             */
            override fun getConnectTime(): Long {
                return callService.pjsua().getCallConnectTime(id)
            }

            /**
             * Transfer a call to a specific telephone number.
             *
             * @param telephoneNumber The telephone number to transfer the call to.
             */
            override fun transfer(telephoneNumber: String) {
                callService.pjsua().transferCall(id, callService.callManager().uriFor(telephoneNumber))
            }

            /**
             * Enable video for this call.
             *
             * @param enabled If the video for this call is enabled or not.
             * @param sendReInvite True to also record the new media status on the tracked call.
             */
            override fun setVideoEnabled(enabled: Boolean, sendReInvite: Boolean) {
                if (sendReInvite) {
                    // The media status (1 on, 0 off) is recorded only when sendReInvite is true.
                    // It is skipped silently when there is no call manager or tracked call. Video
                    // is still toggled in either case.
                    callService.callManager()?.trackedCall(id)?.mediaStatus =
                        if (enabled) 1 else 0
                }
                callService.pjsua().setCallVideoEnabled(id, enabled)
            }

            /**
             * @return Identifies this object using its hashCode and call ID.
             */
            override fun toString(): String {
                return "(CallsInterface.Call: " + hashCode() + " id: " + id + ")"
            }
        }
    }

    /**
     * @return the number of active calls
     */
    override fun getActiveCallCount(): Int {
        // Counts pjsua's active calls, independent of any Call object created here.
        return callService.pjsua().activeCallCount()
    }
}
