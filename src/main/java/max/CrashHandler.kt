package max

/**
 * The process's uncaught-exception handler: logs the crash, then hands it to the handler that was
 * the default before (the platform's, or App Center's), which ends the process.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        log.error("Uncaught exception in thread ${thread.name}", throwable)
        CrashRecorder.recordCrash(System.currentTimeMillis())
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        private val log = Logger2(CrashHandler::class.java)
        private var instance: CrashHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CrashHandler = instance ?: CrashHandler().also { instance = it }

        /** Puts the earlier default handler back, if this one is still installed, and forgets this one. */
        @JvmStatic
        @Synchronized
        fun release() {
            val handler = instance ?: return
            if (Thread.getDefaultUncaughtExceptionHandler() === handler) {
                Thread.setDefaultUncaughtExceptionHandler(handler.previous)
            }
            instance = null
        }
    }
}
