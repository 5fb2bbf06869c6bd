/*
 * Exercises three render pieces under Robolectric. The first is a single-user subscribing view
 * whose render unit appears only on its first layout. The second is the GL view wrapper's
 * flushAndWait handshake with a GL thread. The third is the reaction animation cache that renders
 * an emoji drawable into saved image frames. The view test goes through startRunning, two sizes
 * and release in that order; the GL test runs its own thread that draws only after a render
 * request; the cache test installs a resolver that records what the cache asks for.
 */
package com.belrozo.videobox.conference.model.render

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.View
import com.belrozo.videobox.confapp.ZmNativeUIMgr
import com.belrozo.videobox.view.video.VideoRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import us.zoom.libtools.ZmBaseApplication
import us.zoom.proguard.EmojiResolver
import us.zoom.proguard.EmojiResolverHolder
import us.zoom.proguard.RenderUnitArea
import us.zoom.proguard.UserSubscribingUnit
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenderViewsTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** A host's user video view: render type 3, subscribing to data type 1, in group 2. */
    private class UserVideoView(context: Context) : ZmSingleUserSubscribingView(context) {
        // Set in init, before any layout, because the unit created on first layout receives them
        // through createRenderUnit. The first test expects the unit to carry 2, 3 and 1 in that
        // order.
        init {
            groupIndex = 2
            mRenderType = 3
            mSubscribeDataType = 1
        }

        override fun createRenderUnit(aGroupIndex: Int, aRenderType: Int, aSubscribeDataType: Int) =
            UserSubscribingUnit(aGroupIndex, aRenderType, aSubscribeDataType)

        override fun createRenderUnitArea(origin: RenderUnitArea): RenderUnitArea = origin.clone()
    }

    /**
     * Measures with EXACTLY specs and lays out at the origin, giving the view exactly this size as
     * a parent would. In the first test, the first call is what makes the rendering unit appear.
     */
    private fun View.resize(width: Int, height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun userVideoStartsOnFirstSurfaceWithTheViewsTypesAndFollowsResizes() {
        val view = UserVideoView(context)
        // Asked before the surface is there: runs once the unit exists.
        view.startRunning(1, 77L)
        // startRunning only records the request for now; the checks after the first resize show it
        // was applied, with the unit running and the user id 77.
        assertNull(view.renderingUnit)

        view.resize(640, 360)
        val unit = view.renderingUnit as UserSubscribingUnit
        assertEquals(listOf(2, 3, 1), listOf(unit.groupIndex, unit.renderType, unit.subscribeDataType))
        // The unit's area follows the layout height: 360 here, and 180 after the second resize.
        assertEquals(360, unit.renderUnitArea.height)
        assertTrue(unit.isRunning)
        assertEquals(77L, view.userId)
        assertEquals(unit.renderInfo, view.renderInfo)

        view.resize(320, 180)
        // A resize keeps the same unit and updates its surface size and area, so 640x360 becomes
        // 320x180 without a new unit.
        assertSame(unit, view.renderingUnit)
        assertEquals(320 to 180, unit.surfaceWidth to unit.surfaceHeight)
        assertEquals(180, unit.renderUnitArea.height)

        view.release()
        assertNull(view.renderingUnit)
        assertEquals(0L, view.renderInfo)
    }

    @Test
    fun flushAndWaitReturnsWhenTheGlThreadDrawsTheRequestedFrame() {
        val drawn = ArrayList<String>()
        val wrapper = GLViewWrapper(context, null, true)
        wrapper.setRenderer2(object : VideoRenderer {
            override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {}
            override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {}
            override fun onDrawFrame(gl: GL10?) { drawn.add(Thread.currentThread().name) }
        })
        val view = wrapper.view as GLTextureView
        // The view renders only when asked, so no frame is drawn until flushAndWait requests one;
        // the thread below waits for exactly that request.
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, view.renderMode)

        // The GL thread draws the frame once it has been requested.
        val glThread = Thread({
            // Polls every 5 ms until a render has been requested, then draws on this thread, doing
            // the GL thread's part.
            while (view.renderRequests == 0) Thread.sleep(5)
            view.renderer.onDrawFrame(null)
        }, "GLThread")
        glThread.start()
        val start = System.currentTimeMillis()
        wrapper.flushAndWait()
        // The 450 ms bound checks that flushAndWait returned promptly once the frame was drawn on
        // the named thread.
        assertTrue(System.currentTimeMillis() - start < 450)
        glThread.join()
        assertEquals(listOf("GLThread"), drawn)
        // A single request shows flushAndWait asked for one frame only.
        assertEquals(1, view.renderRequests)
    }

    @Test
    fun reactionFramesAreRenderedOnceIntoTheImageCacheAndKeptPerReaction() {
        ZmBaseApplication.setContext(context)
        val asked = ArrayList<Pair<Int, Int>>()
        // The resolver records each type and skin pair it is asked for and maps every request to
        // one drawable, so the cache's own keying is what the test observes.
        EmojiResolverHolder.setResolver(EmojiResolver { type, skin ->
            asked.add(type to skin)
            com.cysadex.cp.SonicNet_724.R.drawable.ic_close_white_24dp
        })
        val cache = ZmRenderAnimationDataCache.getInstance()
        // The cache is a singleton; clearing it first makes the first lookup resolve and render
        // afresh.
        cache.clearAll()

        val frames = cache.getAnimationData2(2, 1)
        assertEquals(1, frames.size)
        assertTrue(frames[0].isSaved)
        assertTrue(frames[0].cacheKey.startsWith("emoji_thumbsup_"))
        assertTrue(ZmNativeUIMgr.getInstance().hasImageData(frames[0].cacheKey))
        // The same reaction in another skin comes from the cache; an unknown type is a clap.
        assertSame(frames, cache.getAnimationData2(2, 4))
        assertTrue(cache.getAnimationData2(99, 1)[0].cacheKey.startsWith("emoji_clap_"))
        // Only two requests reached the resolver, both with skin 1; the skin 4 lookup was answered
        // from the cache.
        assertEquals(listOf(2 to 1, 99 to 1), asked)
    }
}
