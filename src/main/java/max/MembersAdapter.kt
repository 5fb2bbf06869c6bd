/*
 * Shows call group members in a RecyclerView through ListAdapter: each submitted list is diffed
 * with DIFF, and rows are inflated from call_group_member_item and bound by position from the
 * current list. The holder keeps its three text views, so binding does no view lookups.
 */
package max

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R

/** The members of a call group: name (or number), number, and whether each is logged in. */
class MembersAdapter : ListAdapter<MlhgMember, MembersAdapter.MemberViewHolder>(DIFF) {

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.mlhgMemberName)
        val number: TextView = view.findViewById(R.id.mlhgMemberNumber)
        val state: TextView = view.findViewById(R.id.mlhgMemberState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.call_group_member_item, parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = getItem(position)
        // A member with no name shows its directory number in both fields.
        holder.name.text = member.name ?: member.memberDirectoryNumber
        holder.number.text = member.memberDirectoryNumber
        holder.state.setText(if (member.loggedIn) R.string.call_group_member_logged_in else R.string.call_group_member_logged_out)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MlhgMember>() {
            // Rows match when both group name and directory number match, so one number in two
            // groups gives two rows, while a renamed member keeps its row.
            override fun areItemsTheSame(oldItem: MlhgMember, newItem: MlhgMember) =
                oldItem.groupName == newItem.groupName && oldItem.memberDirectoryNumber == newItem.memberDirectoryNumber

            // Contents compare with MlhgMember's own equals, and any change it finds rebinds the
            // row in place instead of moving it.
            override fun areContentsTheSame(oldItem: MlhgMember, newItem: MlhgMember) = oldItem == newItem
        }
    }
}
