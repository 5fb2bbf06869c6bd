package com.cysadex.common.frontend

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.cysadex.cp.SonicNet_724.R
import max.BaseFragment

/**
 * A subclass of [Toolbar] that provides convenience methods to set up the toolbar in the
 * same way throughout the app.
 */
class MaxToolbar : Toolbar {

  /**
   * The flavour of navigation to show in the toolbar.
   */
  enum class NavigationType {
    /** Back navigation arrow. */
    BACK,

    /** Close button. */
    CLOSE
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // Every instance gets this title style, whichever setup method is used later.
    setTitleTextAppearance(getContext(), R.style.toolbar_title)
  }

  /**
   * Loads and tints a drawable for the toolbar's navigation icon.
   * @param iconResId The resource ID of the drawable to use for the navigation icon.
   */
  private fun setTintedNavigationIcon(iconResId: Int) {
    val context: Context = getContext()
    // getDrawable returns null for a resource it cannot load, and !! turns that into an exception.
    val drawable = ContextCompat.getDrawable(context, iconResId)!!
    DrawableCompat.setTint(drawable,
      ContextCompat.getColor(getContext(), R.color.BRAND_ICON_TINT_INVERT))
    navigationIcon = drawable
  }

  /**
   * Shows the back navigation arrow.
   */
  fun setBackNavigation() {
    // Sets only the icon and its description. No click listener is added unless setupToolbar or
    // applyToolbar is called.
    setTintedNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
    setNavigationContentDescription(R.string.back_button_contdesc)
  }

  /**
   * Sets up the toolbar as the support action bar of the given Activity.
   * @param activity The Activity that this toolbar will be used by
   * @param title The title of the screen to display.
   * @param navigationType Which [NavigationType] to show.
   * @param hasFilter when false, the support action bar's o() is called
   */
  fun setupToolbar(
    activity: AppCompatActivity, title: String, navigationType: NavigationType,
    hasFilter: Boolean
  ) {
    // Installed before the q1().o() call below, so that call runs with this toolbar already set as
    // the support action bar.
    activity.setSupportActionBar(this)
    if (!hasFilter) {
      activity.supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    setTitle(title)

    setBackgroundResource(R.color.BRAND_BACKGROUND_COLOR)

    when (navigationType) {
      NavigationType.BACK -> setBackNavigation()
      NavigationType.CLOSE -> {
        setTintedNavigationIcon(R.drawable.ic_close_white_24dp)
        setNavigationContentDescription(R.string.close_button_contdesc)
      }
    }

    // BACK and CLOSE both run the same back handling. Only the icon and its description differ.
    setNavigationOnClickListener { activity.onBackPressed() }
  }

  /**
   * See [setupToolbar].
   * Convenience setter to pass in a string resource rather than an actual string
   */
  fun setTitleRes(
    activity: AppCompatActivity, @StringRes titleId: Int,
    navigationType: NavigationType = NavigationType.BACK, hasFilter: Boolean = false
  ) {
    // Resolves the string once and passes it on, so the title does not change with later
    // configuration changes.
    setupToolbar(activity, activity.getString(titleId), navigationType, hasFilter)
  }

  /**
   * Sets up the toolbar as the support action bar of the given host.
   * @param host The host that this toolbar will be used by
   * @param titleId See [Toolbar.setTitle]
   * @param navigationType Which [NavigationType] to show. Defaults to [NavigationType.BACK].
   * @param hasFilter when false, the support action bar's o() is called. Defaults to false.
   */
  fun applyToolbar(
    host: BaseFragment, @StringRes titleId: Int,
    navigationType: NavigationType = NavigationType.BACK, hasFilter: Boolean = false
  ) {
    // Same steps as setupToolbar, but for a BaseFragment host and a title resource passed to
    // Toolbar.setTitle(Int).
    host.setSupportActionBar(this)
    if (!hasFilter) {
      host.supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    setTitle(titleId)

    setBackgroundResource(R.color.BRAND_BACKGROUND_COLOR)

    when (navigationType) {
      NavigationType.BACK -> setBackNavigation()
      NavigationType.CLOSE -> {
        setTintedNavigationIcon(R.drawable.ic_close_white_24dp)
        setNavigationContentDescription(R.string.close_button_contdesc)
      }
    }

    setNavigationOnClickListener { host.onBackPressed() }
  }

  /**
   * [setupToolbar] with the navigation type given by its ordinal (0 BACK, 1 CLOSE).
   */
  /** Sets the toolbar up as the screen's action bar with a back arrow and the [titleId] title. */
  fun setUp(activity: AppCompatActivity, @StringRes titleId: Int) =
    setupToolbar(activity, activity.getString(titleId), NavigationType.BACK, false)

  fun setupToolbar(activity: AppCompatActivity, title: String, navigationType: Int, hasFilter: Boolean) {
    setupToolbar(activity, title, navigationTypeOf(navigationType), hasFilter)
  }

  /**
   * [setTitleRes] with the default navigation and filter; [defaults] says which arguments take
   * their defaults and is otherwise unused.
   */
  fun setTitleRes(activity: AppCompatActivity, @StringRes titleId: Int, defaults: Int) {
    setTitleRes(activity, titleId)
  }

  companion object {
    const val DEFAULT_NAVIGATION = 0

    private fun navigationTypeOf(ordinal: Int): NavigationType =
      NavigationType.values().getOrElse(ordinal) { NavigationType.BACK }

    /** [MaxToolbar.setTitleRes] with the default navigation type and no filter. */
    @JvmStatic
    fun setTitleRes(toolbar: MaxToolbar?, activity: AppCompatActivity?, @StringRes titleId: Int) {
      toolbar!!.setTitleRes(activity!!, titleId)
    }

    /**
     * [MaxToolbar.applyToolbar] with the default navigation type; [defaults] says which arguments
     * take their defaults and is otherwise unused.
     */
    @JvmStatic
    fun applyToolbar(toolbar: MaxToolbar, host: BaseFragment, @StringRes titleId: Int, hasFilter: Boolean, defaults: Int) {
      toolbar.applyToolbar(host, titleId, NavigationType.BACK, hasFilter)
    }

    /** [MaxToolbar.setupToolbar] for a string resource title, the navigation type given by its ordinal. */
    @JvmStatic
    fun setUp(toolbar: MaxToolbar, activity: AppCompatActivity, @StringRes titleId: Int, navigationType: Int,
              hasFilter: Boolean, defaults: Int) {
      toolbar.setupToolbar(activity, activity.getString(titleId), navigationTypeOf(navigationType), hasFilter)
    }
  }

  /**
   * Sets the toolbar up as [activity]'s action bar with the [titleId] title and, when
   * [showBackButton], the back arrow, which goes back.
   */
  fun setBackNavigation(activity: AppCompatActivity, @StringRes titleId: Int, showBackButton: Boolean) {
    setupToolbar(activity, activity.getString(titleId), NavigationType.BACK, false)
    if (!showBackButton) {
      navigationIcon = null
    }
  }
}
