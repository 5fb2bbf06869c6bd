package max

/**
 * A MaxActivity that names itself for page tracking with [screenType].
 */
abstract class MaxBaseActivity : MaxActivity() {

    open val screenType: CallerType?
        get() = null

    override fun trackedScreen(): CallerType? = screenType
}
