package max

/** The engine as the app holds it: what it was built from, and its end. */
interface EngineContextInterface {
    val appInfo: AppInfo
    val featureService: FeatureService
    val messagingEngine: MessagingEngine
    val callEngine: CallEngine

    fun onDestroy()
}
