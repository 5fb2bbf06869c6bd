package max

import androidx.viewpager.widget.ViewPager

/** A page change listener that overrides only the callbacks it needs. */
typealias OnPageChangeListener = ViewPager.SimpleOnPageChangeListener
