package max

import java.util.Locale

/**
 * Tells SMS addresses from chat addresses. A phone number is sent an SMS over IM at the SMS
 * gateway of the IM domain: <number>@sms.<IM domain> (see IMProcessor).
 */
object SmsAddressValidator {

    private val PHONE_NUMBER = Regex("^\\+?[0-9 ()\\-.]*[0-9][0-9 ()\\-.]*$")

    private val CHAT_ADDRESS = Regex("^[^@\\s/]+@[^@\\s/]+\\.[^@\\s/]+$")

    /** An address that is sent SMS: an address at the SMS gateway, or a phone number (an SMS conversation's id). */
    @JvmStatic
    fun isSmsAddress(address: String): Boolean = IMProcessor.isSmsGatewayAddress(address) || isSmsNumber(address)

    /** The number of an SMS gateway address: the part before the "@" (the address if none). */
    @JvmStatic
    fun stripSmsDomain(address: String): String {
        val at = address.indexOf('@')
        return if (at < 0) address else address.substring(0, at)
    }

    /** A bare phone number: digits with an optional leading +, and spaces, dashes, dots or brackets. */
    @JvmStatic
    fun isSmsNumber(address: String): Boolean = PHONE_NUMBER.matches(address.trim())

    /** A recipient that is sent SMS: a phone number, or an address at the SMS gateway. */
    @JvmStatic
    fun isSmsRecipient(address: String): Boolean = isSmsNumber(address) || isSmsAddress(address)

    /** A well-formed chat address, user@domain. */
    @JvmStatic
    fun isValid(address: String): Boolean = CHAT_ADDRESS.matches(address.trim())

    /** The number an SMS recipient stands for: the gateway's domain and any spacing removed. */
    @JvmStatic
    fun normalize(address: String): String =
        stripSmsDomain(address.trim()).filter { it == '+' || it.isDigit() }.lowercase(Locale.ENGLISH)
}
