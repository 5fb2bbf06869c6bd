package max

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/** A request to move (uplift) a call to this device. */
object UpliftRequest {
    /**
     * Hears how the request went. A reply with result 0 or 1 is a response ([onResponse]); any
     * other code means the request got no answer ([onNoResponse]). A failed response's error is
     * shown on [overlay].
     */
    abstract class Receiver(handler: Handler?, private val overlay: MessageDisplayer?) : ResultReceiver(handler) {
        abstract fun onResponse(response: UpliftResponse)

        abstract fun onNoResponse()

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == 0 || resultCode == 1) {
                val response = UpliftResponse.from(resultCode, resultData)
                if (resultCode != 0 && response.error != null) {
                    overlay?.show(response.error)
                }
                onResponse(response)
            } else {
                onNoResponse()
            }
        }
    }
}
