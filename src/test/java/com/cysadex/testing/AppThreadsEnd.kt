package com.cysadex.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's listener (app/pom.xml): after each test, the provisioning thread that the test's app
 * left running (PpsConfigManager's apply thread; on a phone it ends with the app's process) ends
 * before the next test's app starts, so that it cannot run, or crash, inside that app.
 */
class AppThreadsEnd : RunListener() {
    override fun testFinished(description: Description) {
        for (thread in Thread.getAllStackTraces().keys.filter { it.name == "PPSConfig" }) {
            // It waits a minute at a time while a call is in progress: the test's calls have ended.
            thread.interrupt()
            thread.join(5_000)
        }
    }
}
