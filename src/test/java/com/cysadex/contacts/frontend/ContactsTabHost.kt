package com.cysadex.contacts.frontend

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputEditText
import max.CallerType
import max.DialerTab
import max.PermissionsCallback
import max.TabItem
import max.TabPagerAdapter

/**
 * The main screen's part the contacts tab lives in: its search box and its pager, whose
 * TabPagerAdapter makes the contacts tab's fragment as the main screen's does (MainActivityTest
 * covers the screen around it).
 */
class ContactsTabHost : AppCompatActivity(), PermissionsCallback {
    lateinit var searchBox: TextInputEditText
    lateinit var pager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.cysadex.cp.SonicNet_724.R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        searchBox = TextInputEditText(this)
        pager = ViewPager(this).apply { id = View.generateViewId() }
        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.tabs.add(TabItem("CONTACTS", 0, 0, DialerTab.CONTACTS))
        pager.adapter = adapter
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchBox)
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    override fun getCurrentCallType(): CallerType? = CallerType.CONTACTS
    override fun onPermissionsChecked(hasPermission: Boolean) {}
    override fun getSearchEditText(): TextInputEditText = searchBox
}
