/*
 * Builds a rating screen as a stack of fragments in one container: one question fragment for each
 * enabled feature, with an overall question first when more than one feature is enabled, then a
 * comment fragment and a padding fragment. Questions are numbered from 1 in that order. Each added
 * fragment is stored by a fixed tag in the coordinator's fragmentsBundle, which
 * onSaveInstanceState writes out. On re-creation, onCreate reads that bundle back and removes the
 * restored fragments before adding fresh ones. onDestroy logs outcome 3 unless dismissed has been
 * set.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.rating.frontend

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import max.BaseOrientationActivity
import max.CallerType
import max.ClickActionDispatcher
import max.CommentRatingFragment
import max.DialerTab
import max.InjectionParameters
import max.KoinComponent
import max.MeetingRoute
import max.PaddingFragment
import max.RatingAnalytics
import max.RatingCategory
import max.RatingFragmentCoordinator
import max.RatingHelper
import max.RatingQuestionFragment
import max.RatingQuestionState
import max.ResponseCodeHandler
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.ViewClickDispatcher

class RatingActivity : BaseOrientationActivity() {
    companion object {
        const val DEFAULT_INDEX: Int = 0

        /** The id of the dialog this screen shows over itself. */
        const val DIALOG_ID: Int = 1
    }
    @JvmField var dismissed = false

    // Resolved lazily through Koin
    private val settingsLazy: Lazy<MeetingRoute> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<MeetingRoute>(MeetingRoute::class, null, null)
    }
    /**
     * Public, unlike settingsLazy; the helper is resolved on the first access to value and reused
     * after that.
     */
    @JvmField val feedbackLazy: Lazy<RatingHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<RatingHelper>(RatingHelper::class, null, null)
    }

    /**
     * Created with the activity, before onCreate runs. Its fragmentManager, results and
     * fragmentsBundle carry the fragment state through onCreate and onSaveInstanceState.
     */
    private val fragmentCoordinator : RatingFragmentCoordinator = RatingFragmentCoordinator(this);
    /**
     * Built on the same coordinator, so it works with the fragments that onCreate adds through it.
     */
    @JvmField val questionState : RatingQuestionState = RatingQuestionState(fragmentCoordinator);
    override fun getOrientationOverride(): CallerType = CallerType.APP_RATING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
        findViewById<TextView>(R.id.rating_activity_title_text).setText(getString(R.string.rating_activity_title))
        findViewById<TextView>(R.id.rating_activity_body_3).setText(getString(R.string.rating_activity_body_3,
                getString(R.string.BRAND_NAME)))
        findViewById<ImageView>(R.id.close_button).setOnClickListener(ClickActionDispatcher(this, 13))
        findViewById<MaterialButton>(R.id.rating_submit_button).setOnClickListener(ViewClickDispatcher(this, 18))

        // Manually restore fragments if bundle exists
        if (savedInstanceState != null)
        {
            // The bundle that the previous instance wrote in onSaveInstanceState; it is null when
            // nothing was saved under that key.
            val fragmentMap = savedInstanceState.getBundle("fragments bundle")

            // On re-creation the fragment manager restores the old fragments by itself, so they
            // are removed here first; otherwise the fresh set added below would sit next to them
            // in the container.
            if (fragmentMap != null) {
                val savedFragmentManager: FragmentManager = fragmentCoordinator.fragmentManager
                val fragTransaction = savedFragmentManager.beginTransaction()
                // These tests mirror the add conditions below, so each tag looked up with !! is
                // one the previous instance stored, as long as enabledFeatures has not changed
                // since the save.
                if (RatingFragmentCoordinator.enabledFeatures.size > 1) {
                    fragTransaction.remove(
                        fragmentCoordinator.fragmentManager.getFragment(fragmentMap, "overall fragment")!!
                    )
                }
                if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.CHAT)) {
                    fragTransaction.remove(
                        fragmentCoordinator.fragmentManager.getFragment(fragmentMap, "chat fragment")!!
                    )
                }
                if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.PHONE)) {
                    fragTransaction.remove(
                        fragmentCoordinator.fragmentManager.getFragment(fragmentMap, "call fragment")!!
                    )
                }
                if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.MEETINGS)) {
                    fragTransaction.remove(
                        fragmentCoordinator.fragmentManager.getFragment(fragmentMap, "meeting fragment")!!
                    )
                }
                if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.CONTACTS)) {
                    fragTransaction.remove(
                        fragmentCoordinator.fragmentManager.getFragment(fragmentMap, "contacts fragment")!!
                    )
                }
                // The comment and padding fragments are always added and stored, so they are
                // always removed.
                fragTransaction.remove(
                    fragmentCoordinator.fragmentManager.getFragment(fragmentMap, "comment fragment")!!
                )
                fragTransaction.remove(
                    fragmentCoordinator.fragmentManager.getFragment(fragmentMap, "padding fragment")!!
                )
                // This commit is queued before the add transaction below on the same manager, and
                // both run in commit order when executePendingTransactions is called.
                fragTransaction.commit()
            }
        }

        // Results get the same feature set that decides which question fragments exist.
        fragmentCoordinator.results.enabledFeatures = RatingFragmentCoordinator.enabledFeatures
        val fragmentManager: FragmentManager = fragmentCoordinator.fragmentManager
        val transaction = fragmentManager.beginTransaction()
        // A new bundle on every onCreate, so after a restore it holds only references to the
        // fragments added in this pass.
        fragmentCoordinator.fragmentsBundle = Bundle()
        // Worked example: with CHAT and PHONE enabled (size 2), overall gets 1, chat 2, call 3,
        // and the comment gets 4. With only MEETINGS enabled, there is no overall question,
        // meetings gets 1 and the comment gets 2.
        var currentPosition: Int = 1

        val overallRatingFragment: RatingQuestionFragment?
        val overallRatingFragmentTag = "overall fragment"
        // The test uses the total size of enabledFeatures, not only the four features checked
        // below.
        if (RatingFragmentCoordinator.enabledFeatures.size > 1){
            overallRatingFragment =
                RatingQuestionFragment.newInstance(RatingCategory.OVERALL, currentPosition++, fragmentCoordinator.results)
            transaction.add(R.id.rating_fragment_container, overallRatingFragment)
        } else {
            overallRatingFragment = null;
        }

        val chatRatingFragment : RatingQuestionFragment?
        val chatRatingFragmentTag = "chat fragment"
        if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.CHAT)) {
            chatRatingFragment = RatingQuestionFragment.newInstance(RatingCategory.CHAT, currentPosition++, fragmentCoordinator.results);
            transaction.add(R.id.rating_fragment_container, chatRatingFragment)
        } else {
            chatRatingFragment = null;
        }

        val callRatingFragment : RatingQuestionFragment?
        val callRatingFragmentTag = "call fragment"
        if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.PHONE)) {
            callRatingFragment = RatingQuestionFragment.newInstance(RatingCategory.CALL, currentPosition++, fragmentCoordinator.results);
            transaction.add(R.id.rating_fragment_container, callRatingFragment)
        } else {
            callRatingFragment = null;
        }

        val meetingRatingFragment : RatingQuestionFragment?
        val meetingRatingFragmentTag = "meeting fragment"
        if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.MEETINGS)) {
            meetingRatingFragment = RatingQuestionFragment.newInstance(RatingCategory.MEETINGS, currentPosition++, fragmentCoordinator.results);
            transaction.add(R.id.rating_fragment_container, meetingRatingFragment)
        } else {
            meetingRatingFragment = null;
        }

        val contactRatingFragment : RatingQuestionFragment?
        val contactRatingFragmentTag = "contacts fragment"
        if (RatingFragmentCoordinator.enabledFeatures.contains(DialerTab.CONTACTS)) {
            contactRatingFragment = RatingQuestionFragment.newInstance(RatingCategory.CONTACTS, currentPosition++, fragmentCoordinator.results);
            transaction.add(R.id.rating_fragment_container, contactRatingFragment)
        } else {
            contactRatingFragment = null;
        }

        val commentRatingFragmentTag = "comment fragment"
        val commentRatingFragment: Fragment = CommentRatingFragment()
        val commentArguments = Bundle()
        // currentPosition is read here without an increment; after the last ++ it already holds
        // the next free number, so the comment is numbered after the last question.
        commentArguments.putInt("QUESTION_NUMBER", currentPosition)
        commentRatingFragment.arguments = commentArguments
        transaction.add(R.id.rating_fragment_container, commentRatingFragment)

        val paddingFragmentTag = "padding fragment"
        val paddingFragment = PaddingFragment()
        // Added last in the same transaction, so its view is attached after the comment fragment's
        // in the container.
        transaction.add(R.id.rating_fragment_container, paddingFragment)

        transaction.commit()
        // putFragment only accepts fragments that are already added to the manager, so the pending
        // adds have to run before the references are stored.
        val stateFragmentManager: FragmentManager = fragmentCoordinator.fragmentManager
        // Execute pending transactions
        stateFragmentManager.executePendingTransactions()

        // Only fragments that were created are stored; the null ones are skipped, matching the
        // conditional removals on restore.
        if (overallRatingFragment != null) {
            stateFragmentManager.putFragment(
                fragmentCoordinator.fragmentsBundle,
                overallRatingFragmentTag,
                overallRatingFragment)
        }
        if (chatRatingFragment != null) {
            stateFragmentManager.putFragment(
                fragmentCoordinator.fragmentsBundle,
                chatRatingFragmentTag,
                chatRatingFragment)
        }
        if (callRatingFragment != null) {
            stateFragmentManager.putFragment(
                fragmentCoordinator.fragmentsBundle,
                callRatingFragmentTag,
                callRatingFragment)
        }
        if (meetingRatingFragment != null) {
            stateFragmentManager.putFragment(
                fragmentCoordinator.fragmentsBundle,
                meetingRatingFragmentTag,
                meetingRatingFragment)
        }
        if (contactRatingFragment != null) {
            stateFragmentManager.putFragment(
                fragmentCoordinator.fragmentsBundle,
                contactRatingFragmentTag,
                contactRatingFragment)
        }
        stateFragmentManager.putFragment(fragmentCoordinator.fragmentsBundle,
            commentRatingFragmentTag,
            commentRatingFragment
        )
        stateFragmentManager.putFragment(
            fragmentCoordinator.fragmentsBundle,
            paddingFragmentTag,
            paddingFragment
        )

        // Resolve the handler with this activity as parameter
        val ratingActivityContextLookup = { InjectionParameters.of(this) }
        // Same lookup as in the broadcast receiver, but the handler is built with this activity as
        // its parameter, and cancel(401) runs on every onCreate.
        val self: Any = this
        (if (self is ScopeOwner) self.scope else getKoin().scopeRegistry.rootScope)
            .get<ResponseCodeHandler>(ResponseCodeHandler::class, null, ratingActivityContextLookup).cancel(401)

        // Runs on every onCreate, including re-creation, so opening the screen always clears the
        // pending feedback request.
        feedbackLazy.value.clearPendingRequest()
    }


    /**
     * This also runs when the instance is destroyed only to be re-created, so outcome 3 is logged
     * then too unless dismissed is true.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!dismissed) {
            RatingAnalytics.logOutcome(settingsLazy.value, 3)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the key that onCreate reads back. The bundle holds only fragment references,
        // for getFragment to resolve after restore.
        outState.putBundle("fragments bundle", fragmentCoordinator.fragmentsBundle)
        super.onSaveInstanceState(outState)
    }

    /** The view with [id] in this screen's layout, null when there is none. */
    fun findViewCached(id: Int): android.view.View? = findViewById(id)
}
