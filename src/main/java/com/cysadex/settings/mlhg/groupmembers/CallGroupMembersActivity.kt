/*
 * Shows the members of a call group whose name comes from the intent extra. The layout is inflated
 * by hand and bound only if the list, header and toolbar are all present. The group name then
 * titles the toolbar, starts a member refresh in the view model, and its member flow is collected
 * into the adapter. Without a name the screen just goes back.
 */
package com.cysadex.settings.mlhg.groupmembers

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.contacts.frontend.HeadingTextView
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import max.BaseActivity
import max.CallGroupMembersBinding
import max.CallGroupMembersViewModel
import max.CallerType
import max.Logger2 as Logger
import max.MembersAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallGroupMembersActivity : BaseActivity() {

  companion object {
    private val LOG = Logger(CallGroupMembersActivity::class.java)
  }

  private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
    val view = layoutInflater.inflate(R.layout.call_group_members_activity, null, false)
    // Tracks the required view being looked up, for the error message if it is missing
    var missingId = R.id.listOfMlhgMembers
    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listOfMlhgMembers)
    if (list != null) {
      missingId = R.id.mlhgMembersHeader
      // The header is only checked for, not kept in the binding.
      if (ViewBindings.findChildViewById<HeadingTextView>(view, R.id.mlhgMembersHeader) != null) {
        missingId = R.id.mlhgMembersToolbar
        val toolbar = ViewBindings.findChildViewById<MaxToolbar>(view, R.id.mlhgMembersToolbar)
        if (toolbar != null) {
          return@lazy CallGroupMembersBinding(view as LinearLayout, list, toolbar)
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  private val viewModelLazy = viewModel<CallGroupMembersViewModel>()
  private val membersAdapter = MembersAdapter()

  override val screen = CallerType.CALL_GROUP_MEMBERS

  // Override to provide logging
  override fun onBackPressed() {
    LOG.info("Clicked 'Back'")
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(bindingLazy.value.root)
    intent.getStringExtra("EXTRA_GROUP_MEMBERS_TITLE")?.let { groupName ->
      bindingLazy.value.toolbar.setupToolbar(this, groupName, 1, false)
      viewModelLazy.value.refreshMembers(groupName)
      bindingLazy.value.listOfMlhgMembers.apply {
        adapter = membersAdapter
      }
      lifecycleScope.launch {
        // Collection is tied to lifecycleScope and ends with the activity; collectLatest drops
        // work on an older list when a newer one arrives.
        viewModelLazy.value.getMlhgMembers(groupName).collectLatest { membersList ->
          membersAdapter.submitList(membersList)
        }
      }
    } ?: run {
      // With no group name, nothing is bound to the list and the screen closes.
      onBackPressed()
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    // Up navigation goes through onBackPressed so it is logged like Back.
    onBackPressed()
    return true
  }
}
