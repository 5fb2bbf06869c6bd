package max

import android.content.DialogInterface
import android.telephony.SubscriptionInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cysadex.network.si.responses.SIObjectIdentity
import kotlin.jvm.internal.Ref

/** A context with a theme of its own (such as a dialog's). */
typealias ThemedContext = android.view.ContextThemeWrapper

/**
 * The business SIM screen's model: the user's additional identities (from [repository]) and the
 * business SIM number the device detected (from its SIMs as ChooseCallingModeActivity's model knows them).
 */
class ConfigureBusinessSimViewModel(val repository: AdditionalIdentitiesRepository, sims: List<SubscriptionInfo>) : ViewModel() {

    init {
        // The user's business numbers are the account's additional identities, as the server has them.
        viewModelScope.launch(Dispatchers.IO) { repository.refreshIdentities() }
    }

    /** The business SIM's number, as the phone's one SIM ([sims]) gives it; null when unknown or with several. */
    val liveBusinessE164: LiveData<String?> = ObservableValue<String?>().also {
        it.value = sims.singleOrNull()?.number?.ifEmpty { null }
    }

    /** The number is one of the user's additional identities. */
    fun isAdditionalIdentity(number: String): Boolean =
        repository.dao.liveIdentities().value?.any { IdentityNumberMapper.numberOf(it) == number } == true
}

/** The identities' numbers, those without one left out. */
class IdentityNumberMapper(private val model: ConfigureBusinessSimViewModel) : MapFunction<List<*>?, List<String>> {
    override fun apply(input: List<*>?): List<String> = input.orEmpty().mapNotNull { numberOf(it) }

    companion object {
        fun numberOf(identity: Any?): String? = when (identity) {
            is com.cysadex.engine.identity.AdditionalIdentityModel -> identity.number
            is SIObjectIdentity -> identity.subscriberNumber
            is String -> identity
            else -> null
        }
    }
}

/** Observer kinds; 2: the business SIM screen's additional identity numbers. */
class LiveDataObserver4(private val target: Any, private val kind: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> (target as ConfigureBusinessSimFragment).additionalIdentityNumbers =
                (value as List<*>?)?.filterIsInstance<String>()
        }
    }
}

/** Choice kinds; 3: the business SIM screen's number choice, kept and Confirm enabled. */
class ItemSelectedListener(
    private val selected: Ref.ObjectRef<Int?>,
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        selected.element = which
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
    }
}

/** Confirm kinds; 3: the business SIM screen takes the chosen number. */
class ConfirmClickListener(
    private val selected: Ref.ObjectRef<Int?>,
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val fragment = target as ConfigureBusinessSimFragment
        val index = selected.element ?: return
        val number = fragment.additionalIdentityNumbers?.getOrNull(index) ?: return
        fragment.onNumberChosen(number)
    }
}

/** Cancel closes the dialog. */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
