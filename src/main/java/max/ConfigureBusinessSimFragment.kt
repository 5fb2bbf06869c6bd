/*
 * Asks whether the user is on a business SIM and turns a yes answer into a number passed to its
 * Listener. onCreate maps the DAO's live identities through the view model and observes them
 * together with liveBusinessE164. onViewCreated sets the texts and click handlers.
 * onYesUsingBusinessSimClicked picks the number from additionalIdentityNumbers, asking in a dialog
 * only when there are several, and onNumberChosen reports it.
 */
package max

import max.BaseScreenFragment as BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_configure_business_sim.*
import org.koin.core.component.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigureBusinessSimFragment : BaseFragment() {

    private val startMode = CallerType.CONFIGURE_BUSINESS_SIM

    override fun getCallerType(): CallerType {
        return startMode
    }

    @JvmField
    var listener: Listener? = null

    private val phoneNumberFormatter: ContactResolver by inject()
    val viewModel: ConfigureBusinessSimViewModel by viewModel()

    private var businessSimLiveData: MappedLiveData<*>? = null
    /**
     * Both values are read by onYesUsingBusinessSimClicked; while the list is null a yes click
     * does nothing.
     */
    var additionalIdentityNumbers: List<String>? = null
    var mobileNumber: String? = null
    private lateinit var liveBusinessE164: LiveValue

    interface Listener {
        fun onBusinessSimSelected(number: String, usingAdditionalIdentity: Boolean)
        fun onNotUsingBusinessSim()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = viewModel
        // The mapped LiveData is kept in businessSimLiveData, and both observers are bound to the
        // fragment's lifecycle rather than the view's.
        val identityNumbers = LiveDataUtils.map(
            model.repository.dao.liveIdentities(),
            IdentityNumberMapper(model)
        )
        businessSimLiveData = identityNumbers as MappedLiveData<*>
        identityNumbers.observe(this, LiveDataObserver4(this, 2))
        liveBusinessE164 = viewModel.liveBusinessE164
        liveBusinessE164.observe(this, LiveDataObserver(this, 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_configure_business_sim,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle; the back button appears
        // only when SHOULD_SHOW_BACK_BUTTON is true.
        if (requireArguments().getBoolean("SHOULD_SHOW_BACK_BUTTON", false)) {
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener(
                ClickHandler3(this, 12)
            )
        }

        val mobilityServiceProviderName = getString(R.string.mobility_service_provider_name_default)
        title.text =
            getString(
                R.string.configure_business_sim_screen_title,
                mobilityServiceProviderName
            )

        yesButtonSecondary.text =
            getString(
                R.string.using_business_sim,
                mobilityServiceProviderName
            )

        usingBusinessSimButton.setOnClickListener(
            ClickDispatcher(this, 17)
        )

        notUsingBusinessSimButton.setOnClickListener(
            ClickHandler2(this, 12)
        )
    }

    fun onYesUsingBusinessSimClicked() {
        val identities = additionalIdentityNumbers ?: return

        LOG.logUserAction("Clicked 'Yes I'm using a business SIM' and they have ${identities.size} additional identities currently configured")

        // From the list of additional identities, we determine whether they have 0, 1, or
        // multiple possible business cell numbers.
        when {
            // Example: [A, B] opens a dialog listing both, [A] goes straight to onNumberChosen(A),
            // and an empty list falls back to mobileNumber, doing nothing if that is null.
            identities.size > 1 -> {
                // Multiple possible cell numbers: let the user choose which is theirs
                val selectedCellIndex = Ref.ObjectRef<Int?>()
                // The items keep the order of identities, so a checked index points back into
                // identities.
                val items = identities.map { phoneNumberFormatter.format(it) }
                    .toTypedArray()
                val dialogTheme: Context =
                    ThemedContext(context, R.style.dialogRadioButtons)
                val builder = AlertDialog.Builder(dialogTheme)
                    .setTitle(
                        getString(
                            R.string.multiple_additional_identities_dialog_title,
                            getString(R.string.mobility_service_provider_name_default)
                        )
                    )
                    .setSingleChoiceItems(
                        items,
                        -1,
                        ItemSelectedListener(selectedCellIndex, this, 3)
                    )
                    .setPositiveButton(
                        getString(R.string.global_Confirm),
                        ConfirmClickListener(selectedCellIndex, this, 3)
                    )
                    .setNegativeButton(
                        getString(R.string.global_Cancel),
                        CancelClickListener
                    )
                val alertDialog = builder.create()
                alertDialog.show()
                // The positive button exists only after show(), so it is disabled afterwards;
                // passing -1 above means no item starts checked.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            }
            identities.size == 1 -> {
                // Exactly one possible cell number: use it without asking the user
                onNumberChosen(identities.single())
            }
            else -> {
                // No additional identities: use the mobile number, if known
                mobileNumber?.let { onNumberChosen(it) }
            }
        }
    }

    fun onNumberChosen(number: String) {
        viewModel.isAdditionalIdentity(number)
        // additionalIdentityNumbers must be non-null here because of the !!. The flag is true
        // whenever any additional identity exists, so a mobile number used because the list was
        // empty is reported with false.
        listener?.onBusinessSimSelected(number, !additionalIdentityNumbers!!.isEmpty())
    }

    companion object {
        @JvmField val LOG =
            Logger2(ConfigureBusinessSimFragment::class.java)
    }
}
