package com.cysadex.settings.frontend

import android.widget.TextView
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import max.Analytics2
import max.AnalyticsClient
import max.CallerType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain framework Application is used, so the Koin context that setUp starts is the only
 * source of the activity's dependencies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearnMoreCallbackActivityTest {

    private val events = mutableListOf<Analytics2.Event>()

    /**
     * Registers one Analytics2 with a listener that appends every event to events, so the test can
     * read what the screen reports.
     */
    @Before
    fun setUp() {
        val analytics = Analytics2()
        analytics.listeners.add { events.add(it) }
        startKoin {
            modules(module {
                single { analytics }
                single { AnalyticsClient(get()) }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin refuses to start while a context is already running, so each test's context has to
        // be stopped before the next test starts one.
        stopKoin()
    }

    @Test
    fun opensWithItsToolbarTitleAndBrandedTextAndReportsItsPage() {
        val activity = Robolectric.buildActivity(LearnMoreCallbackActivity::class.java).setup().get()

        val toolbar = activity.findViewById<MaxToolbar>(R.id.learnMoreCallbackToolbar)!!
        assertEquals("Callback calling", toolbar.title.toString())
        assertTrue(activity.supportActionBar != null)
        assertEquals("Back", toolbar.navigationContentDescription.toString())

        val content = activity.findViewById<TextView>(R.id.learnMoreCallbackContent)!!.text.toString()
        assertTrue(content, content.startsWith("With callback, SonicNet calls your mobile phone first."))

        val pageViews = events.filter { it.name == "Page view" }
        // Exactly one page view must be reported, and its page name must be the callback
        // learn-more label.
        assertEquals(listOf(CallerType.EDUCATION_LEARN_MORE_CALLBACK.label), pageViews.map { it.properties["Page Name"] })

        // The toolbar's back button closes the screen.
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == "Back" }.performClick()
        // Clicking the view whose description is Back must finish the screen.
        assertTrue(activity.isFinishing)
    }
}
