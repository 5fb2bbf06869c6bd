package com.cysadex.tutorial.frontend

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.cysadex.common.frontend.CirclePageIndicator
import com.cysadex.cp.SonicNet_724.R
import max.AnalyticsTracker
import max.AppNavigator
import max.AppPrefs
import max.BaseActivity
import max.CdapStore
import max.Initializer
import max.Logger2 as Logger
import max.TutorialPage
import max.TutorialPageChangeListener
import max.TutorialPageListener
import max.lk1
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Steps through TutorialPage screens. The page list survives recreation as enum names saved in the
 * bundle.
 */
class TutorialActivity : BaseActivity(), TutorialPageListener {

  private val presenterLazy = inject<CdapStore>()

  lateinit var tutorialList: ArrayList<TutorialPage>
  @JvmField var onLastPage = false
  private var isAppInitialization = false
  private var tourClosable = false
  private var tourStarted = false
  private var pageCount = 0

  fun findViewCached(id: Int): View? = findViewById(id)

  /**
   * During app initialization, quitting also records that tutorials were shown and opens the next
   * screen. It is always tracked and always finishes the activity.
   */
  fun quitTutorials() {
    LOG.info("Clicked to quit tutorials")
    if (isAppInitialization) {
      AppPrefs.set(TUTORIALS_DISPLAYED, true)
      get<AppNavigator>().open(this, 1)
    } else {
      presenterLazy.value
    }
    AnalyticsTracker.track(analyticsScreenName(), "Tutorials closed", "All viewed", tourClosable)
    finish()
  }

  private fun updatePreviousButton(currentSelectedPageIndex: Int) {
    with(findViewById<MaterialButton>(R.id.tutorialPreviousButton)) {
      // The first page has no previous page, so the button is hidden instead of pointing at index
      // -1.
      if (currentSelectedPageIndex == 0) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE
        // Names the page before the pager's current item, e.g. on index 2 it reads
        // tutorialList[1]'s title.
        contentDescription = getString(R.string.tutorial_previous_page_contdesc,
                                       tutorialList[this@TutorialActivity.findViewById<ViewPager>(R.id.tutorialPager).currentItem - 1]
                                           .title(applicationContext))
      }
    }
  }

  private fun updateNextButtonDescription() {
    with(findViewById<MaterialButton>(R.id.tutorialNextButton)) {
      val nextIndex = this@TutorialActivity.findViewById<ViewPager>(R.id.tutorialPager).currentItem + 1
      // Without a next page there is nothing to describe but closing the tour
      contentDescription = if (onLastPage || nextIndex >= tutorialList.size) {
        getString(R.string.tutorial_close_tour_contdesc)
      } else {
        getString(R.string.tutorial_next_page_contdesc,
                  tutorialList[nextIndex].title(applicationContext))
      }
    }
  }

  override fun onPageSelected(position: Int) {
    when {
      // Reaching the last index turns Skip into Close and marks the tour as closable, which
      // analytics reports on quit.
      position == tutorialList.size - 1 -> {
        onLastPage = true
        with(findViewById<MaterialButton>(R.id.tutorialCloseButton)) {
          setText(R.string.close_tutorial)
          contentDescription = getString(R.string.tutorial_close_tour_contdesc)
        }
        tourClosable = true
      }
      // Leaving the last page puts back the Skip label and description.
      onLastPage && position != tutorialList.size -> {
        onLastPage = false
        with(findViewById<MaterialButton>(R.id.tutorialCloseButton)) {
          setText(R.string.skip_tutorial)
          contentDescription = getString(R.string.tutorial_skip_tour_contdesc)
        }
      }
    }
    // Update the previous and next button label
    updatePreviousButton(position)
    updateNextButtonDescription()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    Initializer.init(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.tutorial_activity)

    val intent = intent
    val extras = intent.extras
    // The launching intent must carry extras. Without them this throws.
    isAppInitialization = extras!!.getBoolean("IsAppInitialization")

    // Set up the pageIndicator.
    val pageIndicator = findViewById<CirclePageIndicator>(R.id.tutorialCircleIndicator)
    val tutorialPager = findViewById<ViewPager>(R.id.tutorialPager)

    // The indicator follows the pager and reports to this activity as its TutorialPageListener.
    pageIndicator.listener = this
    pageIndicator.viewPager = tutorialPager
    tutorialPager.setOnPageChangeListener(pageIndicator)
    pageIndicator.invalidate()

    // If we are restored..
    savedInstanceState?.let {
      // Saved names that match no TutorialPage are dropped, so the restored list can be shorter
      // than the saved one.
      it.getStringArray(LIST_TUTORIALS)?.let { names: Array<String> ->
        // If we have names, then we have a list.
        tutorialList = ArrayList(names.size)
        names.forEach { s ->
          for (page in TutorialPage.values()) {
            if (page.name == s) {
              tutorialList.add(page)
              // Once we have found this page, don't search the rest.
              break
            }
          }
        }
      }
    }

    // No tutorial screens -> use default list
    if (!::tutorialList.isInitialized) {
      tutorialList = TutorialPage.defaults()
    }

    // With an empty list no adapter is set, and the activity finishes.
    if (tutorialList.isNotEmpty()) {
      val adapter = TutorialPagerAdapter(this, supportFragmentManager, tutorialList)
      // Set the Adapter to provide the Fragments
      findViewById<ViewPager>(R.id.tutorialPager).adapter = adapter
      // Add listener to set the correct tutorial id on resume
      findViewById<ViewPager>(R.id.tutorialPager).addOnPageChangeListener(
          TutorialPageChangeListener(this)
      )

      // Issue an initial tutorial screen notification to reflect the opening of the Tutorial
      // Activity
      analyticsClient.setScreen(tutorialList[0].tutorialId())

    } else {
      // No tutorial screens for this configuration, so finish this Tutorials activity
      LOG.log("No tutorials for this config - finish TutorialActivity", 4)
      // finish() returns normally, so the rest of onCreate still wires up the buttons.
      finish()
    }

    updateNextButtonDescription()

    // Set up the Next button OnClickListener to just nudge the ViewPager along.
    val nextButton = findViewById<MaterialButton>(R.id.tutorialNextButton)
    nextButton.setOnClickListener { nextButtonPress() }

    // Set the previous button appropriately for the current page.
    updatePreviousButton(findViewById<ViewPager>(R.id.tutorialPager).currentItem)

    // Set up the Previous button OnClickListener to step back a page.
    val previousButton = findViewById<MaterialButton>(R.id.tutorialPreviousButton)
    previousButton.setOnClickListener { previousButtonPress() }

    // Set up the Quit button OnClickListener to get us out of here.
    val tourSkipButton = findViewById<MaterialButton>(R.id.tutorialCloseButton)
    tourSkipButton.setOnClickListener { quitTutorials() }

    // Track whether the tutorials are shown as part of app initialization.
    AnalyticsTracker.track(
        analyticsScreenName(), "Tutorials opened", "Reshowing",
        isAppInitialization)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stored by enum name so onCreate can rebuild the same pages in the same order.
    val names = tutorialList.map { it.name }.toTypedArray()

    // Add the page names to the bundle
    outState.putStringArray(LIST_TUTORIALS, names)
  }

  override fun onBackPressed() {
    // Back acts exactly like quitting, including the initialization handling and analytics.
    quitTutorials()
  }

  /**
   * Handles the 'Next' button being pressed: closes the tutorial on the last page, otherwise
   * steps on to the next page.
   */
  private fun nextButtonPress() {
    when {
      tutorialList.isEmpty() -> {
        // Nothing to do here, no tutorial screens have been presented.
        LOG.info("No tutorial screens to view")
      }
      onLastPage -> {
        quitTutorials()
      }
      else -> {
        // The Next button has been pressed so step on through the tutorial screen.
        pageCount = findViewById<ViewPager>(R.id.tutorialPager).currentItem + 1
        findViewById<ViewPager>(R.id.tutorialPager).currentItem = pageCount
      }
    }
  }

  private fun previousButtonPress() {
    pageCount = findViewById<ViewPager>(R.id.tutorialPager).currentItem - 1
    findViewById<ViewPager>(R.id.tutorialPager).currentItem = pageCount
  }

  /**
   * Makes a new fragment for each position from the given list. The count always equals the list
   * size.
   */
  class TutorialPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val tutorials: ArrayList<TutorialPage>
  ) :
    lk1(fragmentManager) {

    /** Return the number of views available.  */
    override fun getCount() = tutorials.size

    override fun getItem(position: Int): Fragment {
      // We need to create an instance of the Fragment for this position.
      val tutorialFragment = tutorials[position].createFragment(context)
      return tutorialFragment
    }
  }

  companion object {
    @JvmField val LOG = Logger(TutorialActivity::class.java)
    private const val LIST_TUTORIALS = "tutorial list"
    /**
     * Set to true when tutorials are quit during app initialization.
     */
    private const val TUTORIALS_DISPLAYED = "com.cysadex.cp.SonicNet_724.TutorialsDisplayed"
  }

  /** Leaves the tutorial as its close button does. */
  fun finishTutorial() = quitTutorials()
  /** The view with this id in the activity's layout, or null. */
  fun findCachedView(id: Int): View? = findViewById(id)
}
