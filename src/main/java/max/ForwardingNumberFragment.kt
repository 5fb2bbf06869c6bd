/*
 * Lets the user choose a forwarding number, either from a contact or from a typed number, and
 * returns it to the host activity. Both paths lead to onContactPicked, which puts the number and
 * name into a result intent, tracks an analytics event and finishes the host activity. A number
 * selection, and a contact selection while the host is not yet finishing, opens ContactPicker,
 * whose callback feeds back into onContactPicked. numberMap survives recreation as two parallel
 * string arrays in the saved state.
 */
package max

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import java.util.HashMap

class ForwardingNumberFragment : BaseContactPickerFragment() {
    companion object {
        private val logger = Logger2(ForwardingNumberFragment::class.java)
    }

    var numberMap: HashMap<String, String>? = null

    override fun getScreen() = CallerType.SETTINGS_FORWARDING_NUMBER_SELECT
    override fun isKeepAlive() = true
    override fun isBackEnabled() = true
    override val isTitleVisible = true

    override fun onContactSelected(view: View, contact: ContactInfo) {
        val numbers = contact.numbers
        // check throws IllegalStateException when the contact has zero numbers or more than one.
        check(numbers.size == 1) {
            "Expected BG contact to have precisely one number"
        }

        onContactPicked(numbers[0], contact.entry.name)
        // onContactPicked calls finish on the host, so this guard skips opening the picker once
        // the host is finishing.
        if (!getHostActivity().isFinishing) openContactPicker(contact.entry.number)
    }

    override fun onNumberSelected(number: String) {
        openContactPicker(number)
    }

    fun openContactPicker(currentNumber: String) {
        val callback = object : ContactPicker.Callback {
            override fun onPicked(number: String, name: String) {
                onContactPicked(number, name)
            }
        }

        ContactPicker.pick(getHostActivity(), currentNumber, callback, false)
    }

    fun onContactPicked(number: String, name: String) {
        // The formatted key is used only in the log line, not in the result.
        val key = ChatAddressFormatter.format(number)
        logger.log("User has picked a contact with a number: $key for name ${ChatAddressFormatter.format(name)}", Log.INFO)

        val intent = Intent()
        intent.putExtra("ContactNumber", number)
        intent.putExtra("ContactNameKey", name)
        // The result carries the raw number and name, not the formatted key.
        getHostActivity().setResult(Activity.RESULT_OK, intent)

        Analytics2.trackEvent(
            analyticsContext(),
            "Call Manager change forwarding number with contact",
            "Action completed",
            "Completed"
        )
        getHostActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The values array is read by the same index as the keys. For example, keys ["a","b"] with
        // values ["1","2"] restore {a=1, b=2}. values!! throws if the keys were saved without
        // values.
        savedInstanceState?.getStringArray("display_number_keys")?.let { keys ->
            val values = savedInstanceState.getStringArray("display_number_values")
            numberMap = HashMap<String, String>(keys.size).apply {
                repeat(keys.size) { i -> put(keys[i], values!![i]) }
            }
        }

        isCreated = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        numberMap?.let { map ->
            val keys = map.keys.toTypedArray()
            outState.apply {
                putStringArray("display_number_keys", keys)
                // The values are built in key order, so index i in both arrays forms one entry.
                putStringArray("display_number_values", keys.map(map::get).toTypedArray())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
