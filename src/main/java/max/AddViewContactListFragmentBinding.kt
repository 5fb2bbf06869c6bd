package max

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.util.frontend.ContextMenuRecyclerView
import com.google.android.material.button.MaterialButton

/** The views of add_view_contact_list_fragment (the add-contacts screens), as AddContactsBaseFragment binds them. */
class AddViewContactListFragmentBinding(
    val root: ConstraintLayout,
    val addSelectedButton: MaterialButton,
    val toolbar: MaxToolbar,
    val contactsRecycler: ContextMenuRecyclerView,
    val emptyContainer: EmptyListBinding,
    val progressBar: ProgressBarBinding,
    val inviteButtonContainer: FrameLayout,
    val searchRecycler: ContextMenuRecyclerView,
    val searchToolbar: SearchToolbarBinding
)

/** The views of an empty list's message: its container, image and text. */
class EmptyListBinding(val root: RelativeLayout, val emptyImage: ImageView, val emptyText: TextView, val emptyContainer: RelativeLayout)

/** The views of a progress bar's layout (its root is the bar's container). */
class ProgressBarBinding(val root: LinearLayout, val progressBar: LinearLayout, @Suppress("UNUSED_PARAMETER") variant: Int)

/** A list adapter whose rows are replaced by submitList (androidx's ListAdapter). */
typealias SubmitListAdapter = androidx.recyclerview.widget.ListAdapter<*, *>
