package max

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.common.frontend.MaxToolbar

/** The views of the call group members screen (call_group_members_activity). */
class CallGroupMembersBinding(
    @JvmField val root: LinearLayout,
    @JvmField val listOfMlhgMembers: RecyclerView,
    @JvmField val toolbar: MaxToolbar
)
