package max

import android.content.Context
import org.koin.core.context.GlobalContext

/** Reports how a rating request ended (see [RatingAnalytics]: 1 later, 2 never, 3 form closed). */
object RatingEvents {
    @JvmStatic
    fun record(context: Context, outcome: Int) {
        val route = GlobalContext.getOrNull()?.getOrNull<MeetingRoute>() ?: return
        RatingAnalytics.logOutcome(route, outcome)
    }
}
