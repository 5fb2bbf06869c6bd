package max

/**
 * Tells whether an account name is fit to be shown: not blank and not just a placeholder made of
 * digits and punctuation (the phone account's name can be a bare number or id).
 */
object NameValidator {

    @JvmStatic
    fun isValid(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        return name.any { it.isLetter() }
    }
}
