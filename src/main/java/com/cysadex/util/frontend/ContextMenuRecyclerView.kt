package com.cysadex.util.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose rows open the context menu of the screen that registered the list: the
 * menu's info (RecyclerContextMenuInfo) names the long-pressed row's position and id.
 */
class ContextMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    class RecyclerContextMenuInfo(@JvmField val position: Int, @JvmField val id: Long) : ContextMenu.ContextMenuInfo

    private var contextMenuInfo: RecyclerContextMenuInfo? = null

    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo? = contextMenuInfo

    override fun showContextMenuForChild(originalView: View): Boolean {
        val position = getChildAdapterPosition(originalView)
        if (position == NO_POSITION) {
            return false
        }
        contextMenuInfo = RecyclerContextMenuInfo(position, adapter?.getItemId(position) ?: NO_ID)
        return super.showContextMenuForChild(originalView)
    }
}
