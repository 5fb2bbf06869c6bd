/*
 * Shows a business SIM onboarding screen. Its wording depends on the IS_MULTI_PERSONA argument,
 * and its buttons depend on whether the host reports set-up as complete. onViewCreated fills in
 * the texts and wires the click handlers once per view. onResume works out again which buttons
 * show each time the fragment comes back to the foreground. Every view lookup goes through
 * findCachedView, which stores findViewById results by id until onDestroyView clears them, so
 * lookups only work between view creation and view destruction.
 */
package max

import max.BackNavigationFragment as BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import java.util.LinkedHashMap
import max.Logger2 as Logger

class CellularCallingEducationFragment : BaseFragment() {

    companion object {
        @JvmField
        val LOG: Logger = Logger(CellularCallingEducationFragment::class.java)
    }

    interface EducationListener {
        fun onSkipped()

        /** Continue was clicked once set-up is complete; by default the same as skipping. */
        fun onContinueClicked() = onSkipped()
        /** The user chose to share the device's contacts (the contacts permission is asked for). */
        fun onShareContacts()
    }

    /**
     * Supplies the set-up state; when host is null, onResume treats set-up as incomplete.
     */
    interface EducationHost {
        fun onSetupAction()
        fun isSetupComplete(): Boolean
    }

    var host: EducationHost? = null
    @JvmField var listener: EducationListener? = null
    /**
     * Maps layout ids to found views; only successful lookups are stored, so an id that is not
     * found is searched again on the next call.
     */
    private var viewCache = LinkedHashMap<Int, View>()
    private val pageSource: CallerType = CallerType.EDUCATION_BUSINESS_SIM_CARD

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(layoutInflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(
            R.layout.fragment_cellular_calling_education,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        val educationHost: EducationHost? = host
        // A null host counts as incomplete: the contacts section, share and skip are set VISIBLE
        // (0) and continue GONE (8); once set-up is complete all four flip, leaving only continue
        // shown.
        if (!(educationHost != null && educationHost.isSetupComplete())) {
            (findCachedView(R.id.contactsContainer) as LinearLayout).visibility = 0
            (findCachedView(R.id.shareContactsButton) as MaterialButton).visibility = 0
            (findCachedView(R.id.skipButton) as MaterialButton).visibility = 0
            (findCachedView(R.id.continueButton) as MaterialButton).visibility = 8
            return
        }
        (findCachedView(R.id.contactsContainer) as LinearLayout).visibility = 8
        (findCachedView(R.id.shareContactsButton) as MaterialButton).visibility = 8
        (findCachedView(R.id.skipButton) as MaterialButton).visibility = 8
        (findCachedView(R.id.continueButton) as MaterialButton).visibility = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; a missing flag
        // defaults to the single-persona text, with the multi-persona section GONE.
        val booleanArguments: Boolean =
            requireArguments().getBoolean("IS_MULTI_PERSONA", false)
        (findCachedView(R.id.multiPersonaEducation) as RelativeLayout).visibility =
            if (booleanArguments) 0 else 8
        (findCachedView(R.id.diallerText) as TextView).setText(
            if (booleanArguments)
                R.string.onboarding_business_sim_dialler_text_multi_persona
            else
                R.string.onboarding_business_sim_dialler_text_single_persona
        )
        val brandName: String = getString(R.string.BRAND_NAME)
        val personaName: String = getString(R.string.mobility_service_provider_name_default)
        (findCachedView(R.id.title) as TextView).setText(
            getString(R.string.onboarding_business_sim_title, brandName, personaName)
        )
        (findCachedView(R.id.shareContactsText) as TextView).setText(
            getString(R.string.onboarding_business_sim_contacts_text, personaName)
        )
        (findCachedView(R.id.multiPersonaText) as TextView).setText(
            getString(R.string.onboarding_business_sim_switching_numbers_text, brandName)
        )
        (findCachedView(R.id.backButton) as ImageView).setOnClickListener(ClickDispatcher(this, 16))
        (findCachedView(R.id.shareContactsButton) as MaterialButton).setOnClickListener(
            ClickHandler2(this, 11)
        )
        (findCachedView(R.id.skipButton) as MaterialButton).setOnClickListener(
            ClickActionDispatcher(this, 8)
        )
        (findCachedView(R.id.continueButton) as MaterialButton).setOnClickListener(
            ViewClickDispatcher(this, 10)
        )
    }

    override fun getPageSource(): CallerType {
        return pageSource
    }

    /**
     * Returns null before the view exists, after it is destroyed, or when the id is not in the
     * layout; the casts at the call sites expect a non-null result, so lookups belong between
     * onViewCreated and onDestroyView.
     */
    private fun findCachedView(resId: Int): View? {
        var view: View? = viewCache[resId]
        if (view == null) {
            val root: View? = getView()
            if (root != null) {
                view = root.findViewById(resId)
                if (view != null) {
                    viewCache[resId] = view
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the references to the old hierarchy, so a recreated view is not handed
        // stale children.
        viewCache.clear()
    }
}
