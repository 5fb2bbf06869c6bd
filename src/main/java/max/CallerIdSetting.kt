package max

/**
 * Why a caller ID (or other service object) change failed, with the result it is recorded under
 * ([resultCode]) and the result analytics report for it ([analyticsResult], null for none).
 */
enum class CallerIdSetting(private val result: ServiceResult) {
    NETWORK_ERROR(ServiceResult.NetworkErrorResult),
    SERVER_ERROR(ServiceResult.ServerErrorResult),
    NOT_LOGGED_IN(ServiceResult.FailureResult),
    UNKNOWN(ServiceResult.UnexpectedErrorResult);

    fun resultCode(): ServiceResult = result

    fun analyticsResult(): String? = result.label
}
