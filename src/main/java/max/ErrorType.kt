package max

/** Why a request to a server failed, as ServiceResult.ErrorResult reports it. */
enum class ErrorType {
    UNKNOWN_HOST,
    JSON_PROBLEM,
    DISK_WRITE_FAILED,
    INVALID_SERVICE_PROVIDER_ID,
    INVALID_EMAIL_ADDRESS,
    MISSING_CREDENTIALS
}
