package max

/** The engine built at start from Koin's singletons; onDestroy stops messaging, then calling. */
class EngineContextImpl(
    override val appInfo: AppInfo,
    override val featureService: FeatureService,
    override val messagingEngine: MessagingEngine,
    override val callEngine: CallEngine
) : EngineContextInterface {
    override fun onDestroy() {
        messagingEngine.shutdown()
        callEngine.shutdown()
    }
}
