/*
 * Walks a signed-in user through call rating from start to end. The main screen's toolbar rating
 * icon stays hidden until five answered-and-ended calls and ten returns to the front. Clicking the
 * icon shows a dialog whose positive button starts the rating form. Submitting a comment stores
 * it, marks feedback as sent and hides the icon on the next resume. The calls helper is closed in
 * finally, so it is closed even when an assertion fails.
 */
package com.cysadex.rating.frontend

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.call.frontend.SignedInCalls
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.pjsip.PJSUA
import max.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RatingActivityTest {
    @Test
    fun fiveCallsAndTenStartsRaiseTheRatingIconWhichLeadsToTheRatingFormAndASentCommentEndsIt() {
        val user = SignedInCalls("isContactsTabAllowed", "isVoipAllowed")
        try {
            val app = RuntimeEnvironment.getApplication()
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            val icon = main.get().findViewById<View>(R.id.toolbarRating)
            // No rating request yet: no icon.
            assertEquals(View.GONE, icon.visibility)

            // Five calls answered and ended, and the app brought to the front ten times.
            val stack = PJSUA.getInstance()!!
            repeat(5) {
                val call = stack.incomingCall("\"Ann Smith\" <sip:2025550101@127.0.0.1>")
                user.idle()
                user.toEngine(Intent("com.cysadex.cp.SonicNet_724.call.ANSWER_CALL").putExtra("EXTRA_ANSWER_CALL_ID", call))
                stack.remoteHangup(call)
                user.idle()
            }
            // The setup above resumed the main screen once, so nine pause-resume rounds make ten
            // starts in all.
            repeat(9) { main.pause().resume() }
            assertEquals(View.VISIBLE, icon.visibility)

            // The icon offers the rating; "Rate now" opens the rating form.
            icon.performClick()
            user.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            user.idle()
            // Pulls started activities one by one and skips any that is not the rating form; if
            // none matches, the sequence ends at null and first throws.
            val form = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == RatingActivity::class.java.name }
            val activity = Robolectric.buildActivity(RatingActivity::class.java, form).setup().get()
            user.idle()
            // One question per tab the account has (contacts and phone, no chat or meetings), after the overall one.
            val questions = activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<TextView>(R.id.rating_question_text)?.text?.toString() }
            // The expected order is the overall question first, then call, then contacts.
            assertEquals(listOf(R.string.rating_question_overall, R.string.rating_question_call, R.string.rating_question_contacts).map(activity::getString), questions)
            activity.findViewById<EditText>(R.id.ratingCommentTextBox).setText("Good call quality")
            activity.findViewById<View>(R.id.rating_submit_button).performClick()

            assertEquals("Good call quality", activity.questionState.comment)
            assertTrue(AppPrefs.getBoolean("wasFeedbackSent", false))
            assertTrue(activity.isFinishing)
            // After feedback is sent, another return to the front must leave the icon hidden.
            main.pause().resume()
            assertEquals(View.GONE, icon.visibility)
        } finally {
            user.close()
        }
    }
}
