package max

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/** Result receivers for requests to the app's service. */
object ResultReceivers {
    /**
     * Result 0 is success ([onSuccess]); any other result shows the request's error ("err") on
     * [messageDisplayer].
     */
    abstract class Callback(handler: Handler?, private val messageDisplayer: MessageDisplayer?) : ResultReceiver(handler) {
        abstract fun onSuccess()

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == 0) {
                onSuccess()
            } else {
                messageDisplayer?.show(resultData?.getString("err"))
            }
        }
    }
}
