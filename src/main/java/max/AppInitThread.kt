package max

import android.content.Context

/**
 * Start-up work that may read the disk, run at low priority off the main thread: the device
 * preferences are loaded (so the first read on the main thread finds them in memory) and files a
 * previous run left in the cache folder are removed.
 */
class AppInitThread(private val context: Context) : Thread("AppInitThread") {
    override fun run() {
        val count = AppPrefs.devicePrefs.all.size
        log.write("Loaded $count device preferences", 3)
        val stale = context.cacheDir.listFiles { file -> file.isFile && file.name.endsWith(".tmp") }
        stale?.forEach { file ->
            if (!file.delete()) {
                log.write("Could not delete ${file.name}", 5)
            }
        }
    }

    companion object {
        private val log = Logger2(AppInitThread::class.java)
    }
}
