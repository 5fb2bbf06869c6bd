package max

import android.content.Context

/** What a chat screen's model is built from: its context, the feature switches and the presenter helper. */
class ChatModelHolder(val context: Context, val featureConfig: FeatureConfig, val presenterHelper: PresenterHelper) {
    /** Chat is allowed by the user's service. */
    fun isChatEnabled(): Boolean = featureConfig.isChatEnabled()
}
