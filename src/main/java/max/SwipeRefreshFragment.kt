package max

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A Fragment which is surrounded with a ScrollAwareRefreshLayout.
 */
open class SwipeRefreshFragment : BaseListFragment(), KoinComponent {
    companion object

    private var refreshLayout: ScrollAwareRefreshLayout? = null

    val service: ClientConfig by inject()

    /**
     * Wraps the fragment view in a ScrollAwareRefreshLayout so that the view can't be
     * refreshed if the list isn't at the top.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = (super.onCreateView(inflater, container, savedInstanceState))

        // Throws if the fragment is created without a parent container.
        refreshLayout = ScrollAwareRefreshLayout(container!!.context).apply {
            // The view from super becomes the layout's only child and fills it.
            addView(fragmentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }

        // Callers get the refresh layout, not the view built by super.
        return refreshLayout
    }

    /** The refresh layout around the list (null without a view), as the call history names it. */
    val swipeRefreshLayout: SwipeRefreshLayout?
        get() = refreshLayout

    fun setRefreshing(refreshing: Boolean) {
        refreshLayout?.isRefreshing = refreshing
    }

    /**
     * Stops the refreshing progress circle from spinning.
     */
    fun stopRefreshing(@Suppress("UNUSED_PARAMETER") showRefreshAnimation: Boolean) {
        refreshLayout?.isRefreshing = false
    }

    override fun onDestroyView() {
        refreshLayout = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This is an extension of the SwipeRefreshLayout.
     * Overriding the canChildScrollUp() method prevents the swipe-to-refresh user trigger
     * from appearing if the user is not at the top of the Fragment View.
     */
    inner class ScrollAwareRefreshLayout internal constructor(context: Context) :
        SwipeRefreshLayout(context) {
        /**
         * A list that is not VISIBLE counts as at the top, so the pull is allowed; -1 checks
         * whether it can still scroll upward.
         */
        override fun canChildScrollUp(): Boolean =
            if (getListView().visibility == View.VISIBLE) getListView().canScrollVertically(-1)
            else false
    }
}
