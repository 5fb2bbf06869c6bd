/*
 * Shows the repository's call groups in a list and sends the user's login changes back to the
 * repository. onCreate attaches the adapter to the repository's groups flow as LiveData, observes
 * the login results through LiveDataObserver2, and starts a refresh. Each emitted list replaces
 * the adapter's whole list. Switch changes go through setLoggedIn, which, like the refresh, runs
 * in the activity's lifecycle scope and is cancelled when the activity is destroyed. Tapping a row
 * opens the members screen for that group.
 */
package com.cysadex.settings.mlhg.callgroups;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.cysadex.common.frontend.MaxToolbar;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.settings.mlhg.groupmembers.CallGroupMembersActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import max.BaseActivity;
import max.LiveDataObserver2;
import max.MlhgGroup;
import max.MlhgRepository;
import max.Toaster;

import static org.koin.java.KoinJavaComponent.inject;

/**
 * The call groups (hunt groups) the user belongs to, from the settings screen: each with its
 * members' count, a switch to log in to or out of it (where the group allows it), and its members
 * a tap away. Failures of the login and logout requests are told to the user through the toaster.
 */
public class CallGroupsActivity extends BaseActivity {

    /**
     * This is lazy because no context is attached while the activity's fields are initialized; the
     * application context is read on first use.
     */
    public final Lazy<Toaster> toasterLazy = LazyKt.lazy(() -> new Toaster(getApplicationContext()));

    /**
     * Koin resolves the repository on the first getValue.
     */
    private final Lazy<MlhgRepository> repository = inject(MlhgRepository.class);

    private final GroupsAdapter adapter = new GroupsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_groups_activity);
        MaxToolbar toolbar = findViewById(R.id.callGroupsToolbar);
        toolbar.setupToolbar(this, getString(R.string.call_groups_title), 1, false);
        ((RecyclerView) findViewById(R.id.listOfCallGroups)).setAdapter(adapter);
        // asLiveData collects the flow only while this activity observes it in a started state or
        // later.
        FlowLiveDataConversions.asLiveData(repository.getValue().groups()).observe(this, adapter::setGroups);
        repository.getValue().getLoginResults().observe(this, new LiveDataObserver2(this, 5));
        // The refresh runs in the lifecycle scope, so it stops if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getValue().refresh(continuation));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar acts like back; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    /** Logs in to or out of the group. */
    void setLoggedIn(MlhgGroup group, boolean loggedIn) {
        // The group is named to the repository by its name alone.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.getValue().setLoggedIn(group.getName(), loggedIn, continuation));
    }

    final class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.GroupHolder> {
        private List<MlhgGroup> groups = new ArrayList<>();

        /**
         * The given list is stored as is, and every row is rebound, because no difference is
         * computed.
         */
        void setGroups(List<MlhgGroup> groups) {
            this.groups = groups;
            notifyDataSetChanged();
        }

        @Override
        public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.call_group_item, parent, false));
        }

        @Override
        public void onBindViewHolder(GroupHolder holder, int position) {
            MlhgGroup group = groups.get(position);
            holder.name.setText(group.getName());
            // The member count picks the plural form and fills the first placeholder; the
            // logged-in count fills the second. For example, 5 members with 2 logged in gives the
            // "other" form with 5 and 2.
            holder.members.setText(getResources().getQuantityString(R.plurals.call_group_members_count,
                    group.getNumberOfMembers(), group.getNumberOfMembers(), group.getNumberOfLoggedInMembers()));
            // A recycled holder still carries the previous group's listener; without clearing it,
            // setChecked would send a login request for that group.
            holder.loggedIn.setOnCheckedChangeListener(null);
            holder.loggedIn.setChecked(group.getLoggedIn());
            // Groups that do not allow login or logout still show their state, but the switch is
            // greyed out.
            holder.loggedIn.setEnabled(group.getLoginLogoutSupported());
            // This is attached after the state is set, so only the user's changes reach
            // setLoggedIn, and only for this row's group.
            holder.loggedIn.setOnCheckedChangeListener((button, checked) -> setLoggedIn(group, checked));
            // The group's name goes to the members screen as its title extra.
            holder.itemView.setOnClickListener(view -> startActivity(
                    new Intent(CallGroupsActivity.this, CallGroupMembersActivity.class)
                            .putExtra("EXTRA_GROUP_MEMBERS_TITLE", group.getName())));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        final class GroupHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView members;
            final SwitchCompat loggedIn;

            GroupHolder(View view) {
                super(view);
                name = view.findViewById(R.id.callGroupName);
                members = view.findViewById(R.id.callGroupMembers);
                loggedIn = view.findViewById(R.id.callGroupLoggedIn);
            }
        }
    }
}
