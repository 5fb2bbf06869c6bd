/*
 * Looks up each view of the call manager page once, when bind wraps an inflated root, and keeps
 * them as properties, so later code reads fields instead of searching the tree again. The file's
 * extension operator makes a ViewBindingDelegate readable with `by` by passing the owning fragment
 * to getBinding.
 */
package max

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CheckboxSettingsView

/** The views of the basic call manager page (layout bcm), found once by id. */
class BcmBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * These lookups run in the constructor in declaration order. A missing id or a view of the
     * wrong type makes bind throw instead of leaving a null field.
     */
    val toolbar: MaxToolbar = rootView.findViewById(R.id.bcm_toolbar)
    val statusDefault: View = rootView.findViewById(R.id.bcm_status_default)
    val statusDnd: View = rootView.findViewById(R.id.bcm_status_dnd)
    val priorityCallersSection: View = rootView.findViewById(R.id.bcm_priority_callers_section)
    /**
     * Unlike the plain View rows, this one must be a CheckboxSettingsView in the layout, or the
     * cast at assignment fails.
     */
    val allowPriorityCallers: CheckboxSettingsView = rootView.findViewById(R.id.bcm_allow_priority_callers)
    val priorityCallersList: View = rootView.findViewById(R.id.bcm_priority_callers_list)
    val targetAccount: View = rootView.findViewById(R.id.bcm_target_account)
    val targetTogether: View = rootView.findViewById(R.id.bcm_target_together)
    val targetOrder: View = rootView.findViewById(R.id.bcm_target_order)
    val targetForward: View = rootView.findViewById(R.id.bcm_target_forward)
    val forwardingNumberRow: View = rootView.findViewById(R.id.bcm_forwarding_number_row)
    val detailsRow: View = rootView.findViewById(R.id.bcm_details_row)
    val editRingList: View = rootView.findViewById(R.id.bcm_edit_ring_list)
    val editRingListLabel: TextView = rootView.findViewById(R.id.bcm_edit_ring_list_label)

    /**
     * This is the same LinearLayout that bind received, so callers get back the view they
     * inflated.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root must itself be a LinearLayout; any other root type throws ClassCastException
         * here.
         */
        @JvmStatic
        fun bind(view: View): BcmBinding = BcmBinding(view as LinearLayout)
    }
}

/** Lets a fragment hold its view binding as a delegated property (`val binding by ViewBindingDelegate(…)`). */
operator fun <T : ViewBinding> com.cysadex.common.frontend.ViewBindingDelegate<T>.getValue(
    thisRef: androidx.fragment.app.Fragment,
    property: kotlin.reflect.KProperty<*>
): T = getBinding(thisRef)
