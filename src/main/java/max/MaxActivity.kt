package max

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the app's AppCompat screens: logs each lifecycle step under the screen's class name and
 * reports a page view each time the screen resumes, for the screen named by [trackedScreen].
 * Subclasses that override callbacks must call super to keep both. The subclasses BaseActivity,
 * MaxBaseActivity and ActivityBase let screens name themselves the ways they do.
 */
abstract class MaxActivity : AppCompatActivity(), KoinComponent {

    private val pageTrackerLazy = inject<AnalyticsClient>()

    private lateinit var lifecycleLogger: LifecycleLogger

    /** The page tracker that screen views go to. */
    protected val pageTracker: AnalyticsClient
        get() = pageTrackerLazy.value

    /** The screen reported on each resume, or null for a screen that is not tracked. */
    protected open fun trackedScreen(): CallerType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleLogger = LifecycleLogger(this, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        lifecycleLogger.logStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleLogger.logResume()
        trackedScreen()?.let { pageTracker.trackScreen(it) }
    }

    override fun onPause() {
        lifecycleLogger.logPause()
        super.onPause()
    }

    override fun onStop() {
        lifecycleLogger.logStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleLogger.logSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // onCreate may not have run if a subclass finished before calling super.
        if (::lifecycleLogger.isInitialized) {
            lifecycleLogger.logDestroy()
        }
        super.onDestroy()
    }

    /** Makes [toolbar] this screen's action bar. */
    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }
}
