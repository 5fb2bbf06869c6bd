/*
 * Handles a broadcast from a feedback request notification, keyed by its "notification action"
 * string extra. Every receive first resolves a ResponseCodeHandler built with the receiver's
 * context and calls cancel(401) on it, before the action is looked at. "no" then clears the
 * pending request and logs outcome 1. "never_again" sets a preference flag, broadcasts an
 * icon-dismissal intent and logs outcome 2. A missing extra or any other value gets only the
 * cancel call. MeetingRoute and RatingHelper are resolved once, on first use, from the receiver's
 * scope when it owns one, otherwise from the Koin root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.rating

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import max.InjectionParameters
import max.KoinComponent
import max.Logger2 as Logger
import max.MeetingRoute
import max.RatingAnalytics
import max.RatingHelper
import max.ResponseCodeHandler
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.TaskScheduler

class RatingBroadcastReceiver: BroadcastReceiver(), KoinComponent {
    companion object {
        val logger: Logger = Logger(RatingBroadcastReceiver::class.java);
    }

    // Resolved lazily through Koin
    private val settingsLazy: Lazy<MeetingRoute> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<MeetingRoute>(MeetingRoute::class, null, null)
    }
    private val feedbackLazy: Lazy<RatingHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<RatingHelper>(RatingHelper::class, null, null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notificationActionField: String? = intent.getStringExtra("notification action")

        // Resolve the handler with the receiver's context as parameter
        val receiverContextLambda = { InjectionParameters.of(context) }
        // The lambda lets Koin build the parameters when it creates the handler, so the handler
        // gets the context passed to this call rather than any stored one.
        val self: Any = this
        (if (self is ScopeOwner) self.scope else getKoin().scopeRegistry.rootScope)
            .get<ResponseCodeHandler>(ResponseCodeHandler::class, null, receiverContextLambda).cancel(401)

        // The string comparisons accept a null extra and simply match neither branch.
        if(notificationActionField == "no") {
            logger.info("Selected 'Later' on feedback request notification.")
            feedbackLazy.value.clearPendingRequest()
            RatingAnalytics.logOutcome(settingsLazy.value, 1)
        } else if (notificationActionField == "never_again") {
            logger.info("Selected 'Never' on feedback request notification.")
            // Set a flag to prevent any more feedback requests from being issued.
            val feedback = feedbackLazy.value
            RatingHelper.logger.debug("User has requested no more feedback requests - don't Ask Again", 4)
            // The flag is written under a fixed key on the helper's preferences, so anything
            // checking it has to use the same key string.
            feedback.preferences.putBoolean("preventRatingNotifications", true)
            // Dismiss the feedback request icon if it is present.
            val iconDismissalIntent = Intent()
            // The intent carries only an action, with no component or extras, so any receiver
            // registered for this action string gets it through the TaskScheduler's sendBroadcast.
            iconDismissalIntent.setAction("com.cysadex.cp.SonicNet_724.rating.RATING_ICON_DISMISSAL")
            (if (self is ScopeOwner) self.scope else getKoin().scopeRegistry.rootScope)
                .get<TaskScheduler>(TaskScheduler::class, null, null).sendBroadcast(iconDismissalIntent)
            RatingAnalytics.logOutcome(settingsLazy.value, 2)
        }
    }
}
