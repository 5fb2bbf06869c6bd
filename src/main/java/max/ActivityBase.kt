package max

/**
 * A MaxActivity that names itself for page tracking with [getScreenId].
 */
abstract class ActivityBase : MaxActivity() {

    open fun getScreenId(): CallerType? = null

    override fun trackedScreen(): CallerType? = getScreenId()
}
