package max

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.tutorial.frontend.TutorialActivity
import org.koin.core.context.GlobalContext

/**
 * The pages of the app's tour: a welcome, then chat for an account that has it. Each page's
 * wording may have an integrated SMS variant (PhoneGlobals.resourceVariants, set by ImSettings).
 */
enum class TutorialPage(private val titleRes: Int, private val introRes: Int, private val showLogo: Boolean) {
    WELCOME(R.string.tutorial_welcome_title, R.string.tutorial_welcome_intro, true),
    CHAT(R.string.tutorial_im_title, R.string.tutorial_im_intro, false);

    fun title(context: Context): String = context.getString(variant(titleRes), context.getString(R.string.BRAND_NAME))

    fun createFragment(context: Context): Fragment =
        TutorialTextAndImageFragment.newInstance(title(context),
            context.getString(variant(introRes), context.getString(R.string.BRAND_NAME)), 0, showLogo)

    /** The page's name for page tracking. */
    fun tutorialId(): String = "Tutorial - " + name.lowercase()

    private fun variant(res: Int): Int = PhoneGlobals.resourceVariants?.get(res, res) ?: res

    companion object {
        /** The pages for this account: chat only when it has chat. */
        @JvmStatic
        fun defaults(): ArrayList<TutorialPage> {
            val pages = arrayListOf(WELCOME)
            if (GlobalContext.get().get<ImSettings>().determineImEnabled()) {
                pages.add(CHAT)
            }
            return pages
        }
    }
}

/** The tour screen hears which page the indicator shows. */
typealias TutorialPageListener = PageSelectionListener

/** The tour's pager adapter base. */
@Suppress("DEPRECATION")
typealias lk1 = FragmentStatePagerAdapter

/** Reports each tour page shown for page tracking. */
class TutorialPageChangeListener(private val activity: TutorialActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.tutorialList.getOrNull(position)?.let { activity.analyticsClient.setScreen(it.tutorialId()) }
    }
}

/** Analytics events with the screen they happened on. */
object AnalyticsTracker {
    @JvmStatic
    fun track(screen: String, event: String, key: String, value: Any?) {
        GlobalContext.get().get<Analytics2>().track(event, mapOf("Screen" to screen, key to value))
    }

    @JvmStatic
    fun trackEvent(analytics: Analytics2, event: String, key: String, value: Any?) = analytics.track(event, mapOf(key to value))
}

/** Opens the screen that follows a step of the app's initialization (see ActivityNavigator). */
typealias AppNavigator = ActivityNavigator
