/*
 * Opens VideoEffectsActivity the way ZmVideoEffectsMgr starts it from a host ZMActivity, then
 * checks which effect tabs appear and what picking a filter or a studio effect applies to renders.
 * FilterEngine shadows ZmVideoFilterMgr's native-facing methods: it logs each filter applied and
 * keeps the saved selection that the getPrevSelected methods return. Studio effects are checked
 * through HostCallLog instead. setUpHost ends any earlier meeting and installs one whose context
 * enables every effect kind, so the tabs shown follow the ZmVideoEffectsSupport flags each test
 * sets.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects

import android.hardware.Camera
import android.view.View
import android.widget.TextView
import com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect.ZmStudioEffectFragment
import com.belrozo.videobox.confapp.meeting.videoeffects.videofilter.ZmVideoFilterFragment
import com.belrozo.videobox.confapp.meeting.videoeffects.videofilter.ZmVideoFilterMgr
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext
import com.belrozo.videobox.mainboard.Mainboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import us.zoom.libtools.ZmBaseApplication
import us.zoom.proguard.HostCallLog
import us.zoom.proguard.ZmConfMgrHolder
import us.zoom.proguard.ZmVideoEffectsSupport
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
@Config(
    application = android.app.Application::class,
    shadows = [VideoEffectsActivityTest.FilterEngine::class],
    // Instrumented so that System.loadLibrary of the effects' native libraries is a no-op here.
    instrumentedPackages = ["com.belrozo.videobox.confapp.meeting.videoeffects"],
)
class VideoEffectsActivityTest {

    /** The host's native filter engine: records what was applied and keeps the saved selection. */
    @Implements(ZmVideoFilterMgr::class)
    class FilterEngine {
        /**
         * Kept in the companion so the test body can read what the shadow recorded; setUpHost
         * empties applied but does not reset saved.
         */
        companion object {
            val applied = ArrayList<String>()
            var saved: Pair<Int, Int>? = null
        }

        /**
         * With nothing saved, both type and index read as -1.
         */
        @Implementation
        fun getPrevSelectedItemTypeImpl(): Int = saved?.first ?: -1

        @Implementation
        fun getPrevSelectedItemIndexImpl(): Int = saved?.second ?: -1

        @Implementation
        fun disableVFOnRenderImpl(renderInfo: Long, save: Boolean): Boolean {
            applied.add("none on $renderInfo")
            // Only a saving call clears the saved selection; a non-saving call leaves it as it
            // was.
            if (save) saved = null
            return true
        }

        @Implementation
        fun enableVFOnRenderImpl(renderInfo: Long, type: Int, index: Int, save: Boolean, w: Int, h: Int, mask: IntArray): Boolean {
            applied.add("$type/$index on $renderInfo")
            if (save) saved = type to index
            return true
        }
    }

    /**
     * Every effect kind is enabled here, so a hidden tab can only come from the device support
     * flags.
     */
    private val meeting = object : IDefaultConfContext {
        override fun getMeetingId() = "1"
        override fun getMeetingItem(): IDefaultConfContext.MeetingItem? = null
        override fun isVideoVirtualBkgndEnabled() = true
        override fun isVideoFilterEnabled() = true
        override fun isVideoStudioEffectEnabled() = true
        override fun isVideo3DAvatarEnabled() = true
    }

    @Before
    fun setUpHost() {
        ZmBaseApplication.setContext(RuntimeEnvironment.getApplication())
        Mainboard.setMainboard(Mainboard().apply { isInitialized = true })
        // Registers camera 0 so that camera queries on the Robolectric device find a camera.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        // The host ends the last test's meeting and joins a new one.
        ZmConfMgrHolder.getInstance().releaseConfResources()
        ZmConfMgrHolder.getInstance().setDefaultConfContext(meeting)
        // applied starts empty in each test, so checks on its full contents or its last entry see
        // only this test's calls.
        FilterEngine.applied.clear()
    }

    /** The host asks the manager to configure effects from one of its screens; the manager starts the effects screen. */
    private fun openEffectsScreen(): VideoEffectsActivity {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        ZmVideoEffectsMgr.getInstance().checkStartConfiguringVE(host)
        // The effects screen is built from the very intent the manager started, so the manager's
        // extras reach the activity unchanged.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(VideoEffectsActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(VideoEffectsActivity::class.java, started).setup().get()
        // Runs the main-thread work posted during setup before any assertion reads the screen.
        ShadowLooper.idleMainLooper()
        return screen
    }

    /**
     * Tab order is backgrounds, filters, effects, avatars; an entry is true where the tab is
     * VISIBLE.
     */
    private fun tabsShown(screen: VideoEffectsActivity) =
        listOf(R.id.tabItemBackgrounds, R.id.tabItemFilters, R.id.tabItemEffects, R.id.tabItemAvatars)
            .map { screen.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun supportedEffectsGetTheirTabsAndAreDecidedAgainForTheNextMeeting() {
        ZmVideoEffectsSupport.setSupported("VB", true)
        ZmVideoEffectsSupport.setSupported("FILTER", true)
        ZmVideoEffectsSupport.setSupported("STUDIO", true)
        // VB, FILTER and STUDIO give the first three tabs; avatars stay hidden because no support
        // flag is set for them.
        assertEquals(listOf(true, true, true, false), tabsShown(openEffectsScreen()))

        // The meeting ends; in the next one the device no longer offers studio effects or backgrounds.
        ZmConfMgrHolder.getInstance().releaseConfResources()
        ZmVideoEffectsSupport.setSupported("STUDIO", false)
        ZmVideoEffectsSupport.setSupported("VB", false)
        // After the meeting is released, support is read again: with STUDIO and VB now off, only
        // Filters remains.
        assertEquals(listOf(false, true, false, false), tabsShown(openEffectsScreen()))
    }

    @Test
    fun pickedFilterIsAppliedAndSavedThenAppliedToTheNextRender() {
        ZmVideoEffectsSupport.setSupported("FILTER", true)
        // One filter item with type 3 and index 7 is added, so the list holds None and then this
        // item.
        FaceMakeupDataMgr.getInstance().addItem(ConfFaceMakeupItem(3, 7, 1).apply { name = "Sepia" })
        val screen = openEffectsScreen()
        // Nothing saved yet: the manager starts on the None item.
        assertEquals(listOf("none on 0"), FilterEngine.applied)

        val page = screen.supportFragmentManager.fragments.filterIsInstance<ZmVideoFilterFragment>().single()
        // Position 0 is None, so clicking position 1 picks the added filter.
        page.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val render = screen.videoView.renderInfo
        // The pick goes to the screen's own render with type 3 and index 7.
        assertEquals("3/7 on $render", FilterEngine.applied.last())
        // The picked item is marked selected in the manager's item data at the same position.
        assertTrue(ZmVideoFilterMgr.getInstance().itemData[1].isSelected)

        // A video render the host starts later gets the saved filter.
        ZmVideoEffectsMgr.getInstance().checkApplyVEOnRender(42L)
        // Render 42 receives 3/7, which the shadow stores as saved only when the click's call
        // asked to save it.
        assertEquals("3/7 on 42", FilterEngine.applied.last())
    }

    @Test
    fun pickedStudioEffectIsAppliedAndSavedThenAppliedToTheNextRender() {
        ZmVideoEffectsSupport.setSupported("FILTER", true)
        ZmVideoEffectsSupport.setSupported("STUDIO", true)
        // The constructor values 6, 2 and 4 come back in the logged call as 4, 6, 2 after the
        // render.
        FaceMakeupDataMgr.getInstance().addItem(ConfFaceMakeupItem(6, 2, 4).apply { name = "Coral" })
        val screen = openEffectsScreen()
        // The tab's label is checked before the click that switches to the Effects page.
        screen.findViewById<TextView>(R.id.tabItemEffects).apply { assertEquals("Effects", text.toString()) }.performClick()
        ShadowLooper.idleMainLooper()

        // The lip colour section: its title, None (picked, nothing saved yet) and the engine's colour.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ZmStudioEffectFragment>().single().mRecyclerView
        // Position 0 is the section title, 1 is None and 2 is the added colour.
        assertEquals("Lip colour", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val render = screen.videoView.renderInfo
        // The logged arguments are the screen's render followed by the item's 4, 6 and 2.
        assertEquals("[$render, 4, 6, 2]", lastStudioEffectApplied())
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        // The selection moves: the new colour is selected and None no longer is.
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)

        // A video render the host starts later gets the saved effect.
        ZmVideoEffectsMgr.getInstance().checkApplyVEOnRender(42L)
        // The render started later receives the same saved values under its own id, 42.
        assertEquals("[42, 4, 6, 2]", lastStudioEffectApplied())
    }

    /**
     * last picks the newest enableStudioEffectOnRender entry, and substringAfter("Render") leaves
     * only its bracketed arguments.
     */
    private fun lastStudioEffectApplied() = HostCallLog.getCalls()
        .last { it.startsWith("VideoSessionMgr.enableStudioEffectOnRender") }.substringAfter("Render")
}
