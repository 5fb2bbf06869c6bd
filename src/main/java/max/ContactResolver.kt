package max

import org.koin.core.component.KoinComponent

/**
 * Resolves numbers and addresses for the screens that show or dial them: who an address is (for a
 * call bar task, which then runs), a number as shown, and a stored access number as dialled. The
 * source is the provisioning data the screen works with.
 */
class ContactResolver @JvmOverloads constructor(
    private val task: CallBarTask? = null,
    private val contactLookup: Any? = null
) : KoinComponent {

    var source: Any? = null
        private set

    fun setSource(source: Any?) {
        this.source = source
    }

    /** The number as the phone shows numbers. */
    fun format(number: String): String = PhoneNumberFormatter.instance.format(number)

    /** Looks the address up and hands the result to the task. */
    suspend fun resolve(address: String?) {
        val target = task ?: return
        if (address == null) return
        CallBarView(target, true, contactLookup).lookupContact(address)
    }

    companion object {
        /** The number as dialled: only digits and the dial characters + * # are kept. */
        @JvmStatic
        fun resolveNumber(resolver: ContactResolver, number: String): String =
            number.filter { it.isDigit() || it == '+' || it == '*' || it == '#' }
    }
}
