package max

/** A new password or PIN shorter than the minimum length. */
class PasswordTooShortException(@JvmField val minLength: Int) : Exception("Shorter than $minLength characters")
