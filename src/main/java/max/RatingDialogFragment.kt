/*
 * Shows a three-button rating dialog whose buttons forward to the injected RatingHelper to rate
 * now, remind later or never ask again. Each button also sets ratingSubmitted. When the dialog is
 * dismissed without that flag, the outcome is logged with the MeetingRoute service as code 1.
 * Before the dialog is built, a ResponseCodeHandler created from Koin with the current context is
 * asked to handle 401.
 */
package max

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import androidx.fragment.app.DialogFragment as BaseFragment

class RatingDialogFragment : BaseFragment(), KoinComponent {

    /**
     * Both dependencies are resolved by Koin on first access, not at construction.
     */
    private val feedbackService: MeetingRoute by inject()
    private val ratingHelper: RatingHelper by inject()

    /** The rating helper, as the dialog's click listener reaches it. */
    @JvmField
    val ratingManager: Lazy<RatingHelper> = lazy { ratingHelper }

    /** Set when the user chose never to be asked again. */
    @JvmField
    var neverAskAgain = false

    /**
     * requireContext throws if the fragment is not attached, so call this only while attached.
     */
    fun requireAppContext(): android.content.Context = requireContext().applicationContext

    @JvmField
    var ratingSubmitted = false

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val service =
            get<ResponseCodeHandler> { parametersOf(requireContext()) }
        // Runs on every dialog creation, including when the fragment is recreated.
        service.handle(401)

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.rating_dialog_title)

        builder.setPositiveButton(R.string.rating_dialog_positive_button) { _, _ ->
            ratingHelper.rateNow()
            // The flag lets onDismiss tell a button choice from a plain dismissal.
            ratingSubmitted = true
        }

        builder.setNeutralButton(R.string.rating_dialog_neutral_button) { _, _ ->
            ratingHelper.remindLater()
            ratingSubmitted = true
        }

        builder.setNegativeButton(R.string.rating_dialog_negative_button) { _, _ ->
            ratingHelper.neverAsk()
            ratingSubmitted = true
        }

        return builder.create()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        LOG.info("Dismissed rating dialog")
        // AlertDialog buttons dismiss the dialog after their listener runs, so the flag is already
        // true after a button press. Back or an outside touch leaves it false.
        if (!ratingSubmitted) {
            logRatingOutcome(feedbackService, 1)
        }
    }

    companion object {

        /**
         * One logger is shared by all instances.
         */
        @JvmField
        val LOG = Logger2(RatingDialogFragment::class.java)

    }

}
