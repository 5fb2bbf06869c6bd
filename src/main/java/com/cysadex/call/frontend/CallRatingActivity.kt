/*
 * Shows the post-call rating screen and records whether the user submitted a rating. onCreate
 * inflates the layout through the lazy binding, reads the call type, duration and media stats from
 * the launching intent, loads the star descriptions, and attaches the rating-bar, close, submit
 * and checkbox listeners. describeRating turns a star count into the text announced for the rating
 * bar. When the screen stops while isRatingSubmitted is still false, an unsubmitted rating is
 * tracked, and the activity finishes on every stop.
 */
package com.cysadex.call.frontend

import android.os.Bundle
import android.widget.CheckBox
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.CallMediaStats
import max.AppUtils
import max.BaseActivity
import max.CallRatingBinding
import max.CallRatingEngine
import max.CallRatingManager
import max.CallerType
import max.CheckedChangeListener
import max.ClickHandler2
import max.Logger2
import max.RatingAccessibilityDelegate
import max.RatingBarListener
import max.SubmitClickListener
import max.commonBinding
import org.koin.core.component.inject

class CallRatingActivity : BaseActivity() {
    companion object {
        @JvmField val LOG = Logger2(CallRatingActivity::class.java)
    }

    /**
     * Loaded in onCreate before any listener is attached; describeRating indexes it by star count
     * minus one.
     */
    private lateinit var ratingDescriptions:Array<String>
    private var callType: Int = 0
    private var callDuration: Int = 0
    private var callStats: CallMediaStats? = null
    /**
     * Read in onStop: while it is false, stopping the screen records an unsubmitted rating.
     */
    var isRatingSubmitted = false

    private val engine by inject<CallRatingEngine>()
    private val callRatingManager by inject<CallRatingManager>()

    /**
     * A positive rating must not exceed ratingDescriptions.size or the index throws; for example
     * rating 3 with maxStars 5 formats with ratingDescriptions[2], while 0 or a negative value
     * gives the no-stars string.
     */
    fun describeRating(rating: Int, maxStars: Int) = when {
        rating > 0 -> resources.getString(R.string.rating_bar_x_stars_selected,
            rating,
            maxStars,
            ratingDescriptions[rating - 1])
        else -> resources.getString(R.string.rating_bar_no_stars_selected)
    }

    override val callerType = CallerType.CALL_RATING

    /**
     * Inflation happens on first access, which is setContentView in onCreate; NONE skips locking,
     * and this class reads the binding only from lifecycle callbacks. Each lookup throws a
     * NullPointerException naming the missing resource, and the title, subtitle and scroll view
     * are only checked for presence, not kept.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.call_rating_activity, null, false)

        // Error for a view that the inflated layout lacks
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))

        val ratingBar = AppUtils.findChildViewById(view, R.id.callRatingBar) as RatingBar?
            ?: throw missingView(R.id.callRatingBar)
        AppUtils.findChildViewById(view, R.id.callRatingsSubtitle) as TextView?
            ?: throw missingView(R.id.callRatingsSubtitle)
        AppUtils.findChildViewById(view, R.id.callRatingsTitle) as TextView?
            ?: throw missingView(R.id.callRatingsTitle)
        val closeButton = AppUtils.findChildViewById(view, R.id.closeCallRatingButton) as MaterialButton?
            ?: throw missingView(R.id.closeCallRatingButton)
        val disableCheckBox = AppUtils.findChildViewById(view, R.id.disableCallRatingCheckBox) as CheckBox?
            ?: throw missingView(R.id.disableCallRatingCheckBox)
        val talkBackText = AppUtils.findChildViewById(view, R.id.ratingBarTalkBackText) as TextView?
            ?: throw missingView(R.id.ratingBarTalkBackText)
        AppUtils.findChildViewById(view, R.id.ratingScrollView) as ScrollView?
            ?: throw missingView(R.id.ratingScrollView)
        val selectedRatingText = AppUtils.findChildViewById(view, R.id.selectedRatingText) as TextView?
            ?: throw missingView(R.id.selectedRatingText)
        val submitButton = AppUtils.findChildViewById(view, R.id.submitCallRatingButton) as MaterialButton?
            ?: throw missingView(R.id.submitCallRatingButton)

        CallRatingBinding(view as ConstraintLayout, ratingBar, closeButton, disableCheckBox,
            talkBackText, selectedRatingText, submitButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        LOG.log("Call rating screen is shown", 4)

        val intentValues = intent
        // Absent extras fall back to 0, and callStats stays null when no CALL_STATS parcelable was
        // passed.
        callType = intentValues.getIntExtra("CallType", 0)
        callDuration = intentValues.getIntExtra("CALL_DURATION", 0)
        callStats = intentValues.getParcelableExtra("CALL_STATS")

        ratingDescriptions = resources.getStringArray(R.array.call_rating_stars_descriptions)

        binding.ratingBar.accessibilityDelegate = RatingAccessibilityDelegate(binding, this)
        binding.ratingBar.onRatingBarChangeListener = RatingBarListener(binding, this)
        binding.closeButton.setOnClickListener(ClickHandler2(this, 2))
        binding.submitButton.setOnClickListener(SubmitClickListener(binding, this, 0))
        binding.disableCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this))
    }

    /**
     * Leaving the foreground ends the screen: a rating not submitted by then is tracked with false
     * and 0, and finish() destroys the activity so it is not shown again on return.
     */
    override fun onStop() {
        super.onStop()
        LOG.log("Call rating screen is dismissed", 4)
        if (!isRatingSubmitted) {
            AppUtils.trackCallRating(commonBinding.analytics, false, 0)
        }
        finish()
    }
}
