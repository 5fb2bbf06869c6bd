/*
 * Checks when the erase-background manager applies erasing to the user's own video. The test flips
 * three process-wide switches: the erase-background setting, the immersive scene's erase flag and
 * smart-erase support. After each flip it asks checkApplyEB again and compares the host call log
 * at the end. tearDown turns all three switches off, because they are singletons shared with later
 * tests.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.erasebackground

import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import us.zoom.libtools.ZmBaseApplication
import us.zoom.proguard.HostCallLog
import us.zoom.proguard.ZmVideoEffectsConfig
import us.zoom.proguard.ZmVideoEffectsUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZmEraseBackgroundMgrTest {

    @After
    fun tearDown() {
        ZmVideoEffectsConfig.getInstance().setEraseBackgroundEnabled(false)
        ZmImmersiveMgr.getInstance().setEraseMyVideoBackground(false)
        ZmVideoEffectsUtils.setSmartEraseBackgroundSupported(false)
    }

    /**
     * Keeps only the enable calls, drops the class prefix and cuts each entry at its first comma.
     * That is why the expected mask entries end without a closing bracket while the smart-erase
     * entries keep theirs.
     */
    private fun sessionCalls() = HostCallLog.getCalls()
        .filter { it.startsWith("VideoSessionMgr.enable") }
        .map { it.substringBefore(",").replace("VideoSessionMgr.", "") }

    @Test
    fun immersiveSceneErasesMyBackgroundOnlyWhileTheSettingAllowsIt() {
        ZmBaseApplication.setContext(RuntimeEnvironment.getApplication())
        // The log is global, so it is cleared before the first switch is flipped; the final
        // comparison then sees only this test's calls.
        HostCallLog.clear()
        val eraser = ZmEraseBackgroundMgr.getInstance()
        ZmVideoEffectsConfig.getInstance().setEraseBackgroundEnabled(true)

        // Without smart erase, the portrait mask is handed over.
        ZmImmersiveMgr.getInstance().setEraseMyVideoBackground(true)
        assertTrue(eraser.checkApplyEB())
        ZmImmersiveMgr.getInstance().setEraseMyVideoBackground(false)
        assertFalse(eraser.checkApplyEB())

        // With smart erase; switching the setting off wins over the immersive scene.
        ZmVideoEffectsUtils.setSmartEraseBackgroundSupported(true)
        ZmImmersiveMgr.getInstance().setEraseMyVideoBackground(true)
        assertTrue(eraser.checkApplyEB())
        // The immersive flag stays set here, so only the setting decides that erasing stops.
        ZmVideoEffectsConfig.getInstance().setEraseBackgroundEnabled(false)
        assertFalse(eraser.checkApplyEB())
        assertFalse(eraser.isEBApplied())

        // Four entries in order: the mask path turned on and off without smart erase, then the
        // smart path turned on and off once it is supported.
        assertEquals(listOf("enableEraseBackgroundWithMask[true", "enableEraseBackgroundWithMask[false",
            "enableSmartEraseBackground[true]", "enableSmartEraseBackground[false]"), sessionCalls())
    }
}
