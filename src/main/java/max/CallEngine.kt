package max

import android.content.Context
import com.cysadex.pjsip.PJSUA

/** The calling side of the engine: the SIP stack, started on first use and stopped with the engine. */
class CallEngine(private val context: Context) {
    fun stack(): PJSUA = PJSUA.init(context)

    fun isStarted(): Boolean = PJSUA.isInitialized()

    fun shutdown() {
        if (PJSUA.isInitialized()) {
            log.write("Stop the SIP stack", 4)
            PJSUA.destroy()
        }
    }

    companion object {
        private val log = Logger2(CallEngine::class.java)
    }
}
