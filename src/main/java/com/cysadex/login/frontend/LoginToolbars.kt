package com.cysadex.login.frontend

import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import max.BaseFragment

/**
 * [MaxToolbar.setupToolbar] for a login screen (a [BaseFragment] host) and a title text: the
 * toolbar becomes the screen's action bar with [title], a back arrow (navigation type 0) or a close
 * cross (1), and its navigation goes back.
 */
fun MaxToolbar.setupToolbar(host: BaseFragment, title: String, navigationType: Int, hasFilter: Boolean) {
    host.setSupportActionBar(this)
    if (!hasFilter) {
        host.supportActionBar?.setDisplayShowTitleEnabled(false)
    }
    setTitle(title)
    setBackgroundResource(R.color.BRAND_BACKGROUND_COLOR)
    if (navigationType == 1) {
        setNavigationIcon(R.drawable.ic_close_white_24dp)
        setNavigationContentDescription(R.string.close_button_contdesc)
    } else {
        setBackNavigation()
    }
    setNavigationOnClickListener { host.onBackPressed() }
}
