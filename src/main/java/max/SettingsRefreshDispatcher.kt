package max

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's SettingsRefreshListener (the one Koin hands out): screens add themselves while shown
 * and each refresh is passed on to all of them.
 */
class SettingsRefreshDispatcher : SettingsRefreshListener {

    private val listeners = CopyOnWriteArraySet<SettingsRefreshListener>()

    fun add(listener: SettingsRefreshListener) {
        listeners.add(listener)
    }

    fun remove(listener: SettingsRefreshListener) {
        listeners.remove(listener)
    }

    override fun onSettingsRefresh(forceRefresh: Boolean) {
        log.write("Settings refreshed, force $forceRefresh, ${listeners.size} listeners", 4)
        for (listener in listeners) {
            listener.onSettingsRefresh(forceRefresh)
        }
    }

    companion object {
        private val log = Logger2(SettingsRefreshDispatcher::class.java)
    }
}
