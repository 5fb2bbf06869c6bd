package max

/** Why a password or PIN change was refused, as ServiceResult.ErrorResult reports it. */
enum class PasswordError {
    EMPTY_PASSWORDS,
    PASSWORDS_DO_NOT_MATCH,
    IDENTICAL_PASSWORDS,
    NON_NUMERIC,
    NON_ALPHA,
    ZEROES,
    INCORRECT_OLD_PASSWORD,
    INCONSISTENT_OLD_PASSWORD,
    CONTAINS_PHONE_NUM_OR_EMAIL,
    CONTAINS_NUM_SEQUENCE,
    REPEATS_CHARACTER_OR_DIGIT
}
