package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R

/**
 * An incoming call manager options page: its title and introduction come from
 * [getScreenConfig]; the profiles it offers from [getProfileSet], for the numbers
 * [getAdapterConfig] names. The page is offered only when the feature flag [getFeatureFlag] is on.
 */
abstract class IcmOptionsFragment : CallManagerFragment() {

    abstract fun getScreenName(): String

    abstract fun getAnalyticsScreen(): CallerType

    abstract fun getFeatureFlag(): Long

    abstract fun getScreenConfig(): ScreenConfig

    abstract fun getAdapterConfig(): AdapterConfig

    abstract fun getProfileSet(): ProfileSet

    override val analyticsName: String
        get() = getScreenName()

    override val settingsPage: CallerType
        get() = getAnalyticsScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_icm_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = getScreenConfig()
        (activity as? AppCompatActivity)?.let {
            view.findViewById<MaxToolbar>(R.id.icmOptionsToolbar).setTitleRes(it, config.titleRes)
        }
        view.findViewById<TextView>(R.id.icmOptionsIntro).setText(config.introRes)
        LOG.log("Showing ${getProfileSet()} profiles for ${getAdapterConfig()} numbers", 4)
    }

    companion object {
        private val LOG = Logger2(IcmOptionsFragment::class.java)
    }
}
