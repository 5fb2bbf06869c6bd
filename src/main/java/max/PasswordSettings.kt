package max

/**
 * The carrier's rules for passwords and PINs: the lengths allowed (both bounds inclusive), and the
 * minimum letters, digits and special characters and the longest run of one character, which the
 * error messages quote.
 */
class PasswordSettings(
    @JvmField val minPasswordLength: Int = 6,
    @JvmField val maxPasswordLength: Int = 20,
    @JvmField val minPinLength: Int = 4,
    @JvmField val maxPinLength: Int = 8,
    @JvmField val minLetters: Int = 1,
    @JvmField val minDigits: Int = 1,
    @JvmField val minSpecialChars: Int = 0,
    @JvmField val maxRepeats: Int = 3
)
