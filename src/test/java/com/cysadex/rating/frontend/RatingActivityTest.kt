package com.cysadex.rating.frontend

import android.os.Looper
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import max.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingActivityTest {
    @Test
    fun aSubmittedCommentWithoutAHighRatingIsSentAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(RatingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<EditText>(R.id.ratingCommentTextBox).setText("Good call quality")
        activity.findViewById<android.view.View>(R.id.rating_submit_button).performClick()

        assertEquals("Good call quality", activity.questionState.comment)
        assertTrue(AppPrefs.getBoolean("wasFeedbackSent", false))
        assertTrue(activity.isFinishing)
    }
}
