package com.cysadex.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.BrandedBottomNavigation

/** Taps item [index] of the bottom navigation [nav], as the user does. */
fun tapTab(nav: BrandedBottomNavigation, index: Int) {
    fun row(v: View): ViewGroup? = if (v is ViewGroup && v !== nav && v.childCount == nav.itemsCount) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
    row(nav)!!.getChildAt(index).performClick()
}

/** Taps the tab titled [title] on [screen]'s bottom navigation; false when it has none (a single page has no tabs). */
fun openTab(screen: Activity, title: Int): Boolean {
    val nav = screen.findViewById<BrandedBottomNavigation>(R.id.bottomNavigation)
    val index = (0 until nav.itemsCount).firstOrNull { nav.getItem(it).getTitle(screen) == screen.getString(title) } ?: return false
    tapTab(nav, index)
    return true
}
