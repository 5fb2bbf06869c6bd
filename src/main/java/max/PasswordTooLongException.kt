package max

/** A new password or PIN longer than the maximum length. */
class PasswordTooLongException(@JvmField val maxLength: Int) : Exception("Longer than $maxLength characters")
