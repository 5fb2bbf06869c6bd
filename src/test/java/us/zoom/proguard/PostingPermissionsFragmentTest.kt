/*
 * Hosts UI pieces in a plain ZMActivity under Robolectric, against the messenger that PTApp gives;
 * setUp fills it with a signed-in user and one group, g1. The first test opens the
 * posting-permission screen for g1, picks admins only, then admins plus chosen people, and checks
 * the tick marks and the toast after a group action. The second shows a two-entry action sheet and
 * checks which clicks close it. Views change only once ShadowLooper.idleMainLooper runs, so each
 * click is followed by it before checking.
 */
package us.zoom.proguard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.belrozo.videobox.ptapp.PTApp
import com.belrozo.videobox.ptapp.ZoomMessengerUI
import com.belrozo.videobox.ptapp.mm.GroupAction
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import com.belrozo.videobox.ptapp.mm.ZoomGroup
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import us.zoom.libtools.ZmBaseApplication
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostingPermissionsFragmentTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks PTApp for its messenger again.
     */
    private val messenger get() = PTApp.getInstance().zoomMessenger

    @Before
    fun setUp() {
        // Set before any screen is built.
        ZmBaseApplication.setContext(context)
        messenger.setMyself(ZoomBuddy("me@chat.test", "Me"))
        messenger.putGroup(ZoomGroup("g1", "Design", "", true, false, false))
    }

    private fun host() = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

    @Test
    fun choosingAdminsOnlyIsSentAndShownOnceTheMessengerConfirms() {
        val activity = host()
        val fragment = PostingPermissionsFragment().apply {
            arguments = Bundle().apply { putString(PostingPermissionsFragment.KEY_GROUP_ID, "g1") }
        }
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        fun shown(id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE
        // A new group starts with everyone allowed to post.
        assertEquals(listOf(true, false, false), listOf(shown(R.id.imgEveryone), shown(R.id.imgAdmin), shown(R.id.imgAdminPlus)))

        view.findViewById<View>(R.id.panelAdmin).performClick()
        // The click writes announceType 1 to the group right away, while the ticks change only
        // after the looper runs.
        assertEquals(1, messenger.getGroupById("g1").groupProperty.announceType)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, true, false), listOf(shown(R.id.imgEveryone), shown(R.id.imgAdmin), shown(R.id.imgAdminPlus)))
        // No WaitingDialog is left showing once the change is confirmed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("WaitingDialog"))

        // Admins plus chosen people, none chosen yet; then the messenger reports it is not connected.
        view.findViewById<View>(R.id.panelAdminPlus).performClick()
        ShadowLooper.idleMainLooper()
        // With no people chosen yet, the names row shows the not-set hint.
        assertEquals(context.getString(R.string.zm_hintl_not_set), view.findViewById<TextView>(R.id.txtSpecificNames).text.toString())
        ZoomMessengerUI.getInstance().onGroupAction(10, GroupAction(ZoomMessenger.GROUP_ACTION_MODIFY_PROPERTY, "g1"), null)
        ShadowLooper.idleMainLooper()
        assertEquals(context.getString(R.string.zm_msg_disconnected_try_again), ShadowToast.getTextOfLatestToast())
    }

    /** A sheet of two actions, of which only "Delete" closes it. */
    class TwoActionSheet : BaseActionSheet() {
        /**
         * Every item passed to onActionClick, in click order.
         */
        val clicked = ArrayList<Any>()

        override fun initDataSet() {
            mMenuAdapter = ActionMenuAdapter<String>().apply { setData(listOf("Copy", "Delete")) }
        }

        override fun onActionClick(item: Any): Boolean {
            clicked.add(item)
            return item == "Delete"
        }

        override fun onGetlayout() = R.layout.zm_base_action_sheet

        /**
         * Left empty: the entries are set in initDataSet.
         */
        override fun setData(context: Context) {}
    }

    @Test
    fun actionSheetHandsThePickedActionOverAndClosesWhenItIsDone() {
        val activity = host()
        val sheet = TwoActionSheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menu_list)
        // Robolectric lays nothing out by itself, so the list is measured at exactly 600 px wide
        // and up to 2000 px high, then laid out, to create the view holders the clicks below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, list.measuredHeight)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // Still added after Copy, since onActionClick returned false for it.
        assertEquals(sheet, activity.supportFragmentManager.findFragmentByTag("sheet"))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>("Copy", "Delete"), sheet.clicked)
        // Delete returned true, which removed the sheet.
        assertFalse(sheet.isAdded)
    }
}
