/*
 * Bottom navigation bar that styles itself from brand resources when it is constructed. Titles are
 * always shown, and the notification, background, active and inactive colors come from color
 * resources. When a brand boolean is set, a layout change listener is also added.
 */
package com.cysadex.main.frontend

import android.content.Context
import android.util.AttributeSet
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.cysadex.cp.SonicNet_724.R
import max.ContextColors
import max.LayoutChangeDispatcher

class BrandedBottomNavigation(context: Context, attrs: AttributeSet) : AHBottomNavigation(context, attrs) {
  companion object {
    /**
     * Index 0 is the first tab.
     */
    const val defaultSelectedIndex = 0
  }

  init {
    setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
    setNotificationBackgroundColor(ContextColors.Impl.getColor(context, R.color.TAB_NOTIFY_COLOR))
    setDefaultBackgroundColor(ContextColors.Impl.getColor(context, R.color.BRAND_TAB_BAR_BACKGROUND_COLOR))
    setAccentColor(ContextColors.Impl.getColor(context, R.color.BRAND_TAB_BAR_ACTIVE_ITEM_COLOR))
    setInactiveColor(ContextColors.Impl.getColor(context, R.color.BRAND_TAB_BAR_INACTIVE_ITEM_COLOR))
    // The flag is read once, at construction, so changing it later does not add or remove the
    // listener.
    if (resources.getBoolean(R.bool.BRAND_LOCK_TAB_BAR_ITEM_TEXT_COLOR)) {
      addOnLayoutChangeListener(LayoutChangeDispatcher(this, 1))
    }
  }
}
