package max

/** A new password or PIN with a character outside printable ASCII (32 to 126). */
class InvalidPasswordCharacterException : Exception("Character outside ASCII 32-126")
