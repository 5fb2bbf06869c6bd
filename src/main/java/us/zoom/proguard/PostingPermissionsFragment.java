/*
 * Screen that lets the user choose who may post in a group: everyone, admins only, or admins plus
 * chosen people. It reads the group id from its arguments, loads the current announce type and
 * announcer list from the messenger, and shows one check icon for the active choice. A tap or a
 * contact pick sends the whole group property back with the new type. On success a waiting dialog
 * appears, and the outcome arrives later through the messenger UI listener as a queued event. That
 * event dismisses the dialog and then reloads the group or shows an error.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MMSelectContactsActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.ZoomMessengerUI;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PostingPermissionsFragment extends ZmBaseFragment implements View.OnClickListener {

    public static final String TAG = PostingPermissionsFragment.class.getName();
    public static final String KEY_GROUP_ID = "group_id";
    /**
     * Ties the contact picker launched from onClick to the matching branch in onActivityResult;
     * the tablet launcher receives it too.
     */
    private static final int REQUEST_CODE_SELECT_CONTACTS = 100;

    private ImageView everyoneIcon;
    private ImageView adminIcon;
    private ImageView adminPlusIcon;

    private TextView specificNamesText;
    private View specificPeoplePanel;

    /**
     * Dialog shown while a property change is pending; set by showWaitingDialog and cleared by
     * dismissWaitingDialog.
     */
    private ZmBaseFragment waitingDialog;

    private String groupId;
    // announce type: 0 everyone, 1 admins only, 2 admins and specific people
    private int announceType;
    /**
     * JIDs of the people allowed to post when the type is 2; refilled from the group on each load
     * and replaced by the picker result.
     */
    private List<String> selectedJids = new ArrayList<>();

    /**
     * A null fragment means nothing is shown; the group id travels in the arguments under
     * KEY_GROUP_ID and is read back in onCreateView.
     */
    public static void show(Fragment fragment, String groupId) {
        if (fragment == null) {
            return;
        }

        Bundle args = BundleUtil.withString(KEY_GROUP_ID, groupId);
        SimpleActivity.show(fragment, PostingPermissionsFragment.class.getName(),
                args, 0, 3, false, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_posting_permissions, null);

        // Without arguments groupId stays null, so loadGroupData and modifyAnnounceType return at
        // once and the type keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString(KEY_GROUP_ID);
        }

        view.findViewById(R.id.btnBack).setOnClickListener(this);
        // On tablets the title bar is restyled and the back button is swapped for a close button;
        // both buttons route to exitFragment.
        if (DeviceUtil.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(
                    getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(
                    getResources().getColor(R.color.zm_v2_txt_primary));

            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnClose).setOnClickListener(this);
            view.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }
        view.findViewById(R.id.panelEveryOne).setOnClickListener(this);
        view.findViewById(R.id.panelAdmin).setOnClickListener(this);
        view.findViewById(R.id.panelAdminPlus).setOnClickListener(this);
        everyoneIcon = view.findViewById(R.id.imgEveryone);
        adminIcon = view.findViewById(R.id.imgAdmin);
        adminPlusIcon = view.findViewById(R.id.imgAdminPlus);
        specificNamesText = view.findViewById(R.id.txtSpecificNames);
        specificPeoplePanel = view.findViewById(R.id.panelSpecificPeople);
        specificPeoplePanel.setOnClickListener(this);

        // Registered here and removed in onDestroyView, so group results only reach this fragment
        // while its view exists.
        ZoomMessengerUI.getInstance().addListener(messengerUiListener);

        // Loading must come before updateUI so the icons reflect the stored type rather than the
        // default 0.
        loadGroupData();
        updateUI();

        return view;
    }


    /**
     * Each step that can fail returns early and keeps the previous state. A missing property keeps
     * the old type, and a null announcer list leaves selectedJids empty.
     */
    private void loadGroupData() {
        if (StringUtil.isEmpty(groupId)) {
            return;
        }
        
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        ZoomGroup group = zoomMessenger.getGroupById(groupId);
        if (group == null) {
            return;
        }

        IMProtos.zGroupProperty property = group.getGroupProperty();
        if (property != null) {
            announceType = property.getAnnounceType();
        }

        List<String> list = GroupMemberHelper.getAnnouncerJids(groupId);
        selectedJids.clear();
        if (list != null) {
            selectedJids.addAll(list);
        }
    }

    private void showWaitingDialog() {
        // The dialog is shown under the tag "WaitingDialog" so that dismissWaitingDialog can find
        // it again by that tag.
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }

        waitingDialog = ProgressDialogs.newInstance(R.string.zm_msg_waiting);
        waitingDialog.setCancelable(true);
        waitingDialog.show(manager, "WaitingDialog");
    }

    /**
     * Prefers the fragment registered under the tag and falls back to the stored field. The field
     * is cleared whenever a fragment manager exists.
     */
    private void dismissWaitingDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag("WaitingDialog");
        if (fragment instanceof ZmBaseFragment) {
            ((ZmBaseFragment) fragment).dismissAllowingStateLoss();
        } else if (waitingDialog != null) {
            try {
                waitingDialog.dismissAllowingStateLoss();
            } catch (Exception ex) {
                ZMLog.d(TAG, StringFormatter.format("e = ", ex));
            }
        }

        waitingDialog = null;
    }

    private void exitFragment() {
       finishFragment(true);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            exitFragment();
        } else if (id == R.id.panelEveryOne) {
            // Tapping the choice that is already active sends nothing. For types 0 and 1 the
            // announcer list is passed as null.
            if (announceType != 0) {
                modifyAnnounceType(0, (List<String>) null);
            }
        } else if (id == R.id.panelAdmin) {
            if (announceType != 1) {
                modifyAnnounceType(1, (List<String>) null);
            }
        } else if (id == R.id.panelAdminPlus) {
            if (announceType != 2) {
                modifyAnnounceType(2, (List<String>) null);
            }
            // The panel is shown right away on tap, before the server result arrives; updateUI
            // later sets it from the reloaded type.
            specificPeoplePanel.setVisibility(View.VISIBLE);
        } else if (id == R.id.panelSpecificPeople) {
            MMSelectContactsActivity.SelectContactsParamter contactsParamter = new MMSelectContactsActivity.SelectContactsParamter();
            // The current announcers are passed in pre-selected and may be deselected, so the
            // picker result is the complete new list rather than an addition.
            contactsParamter.preSelectedItems = new ArrayList<>(selectedJids);
            contactsParamter.preShownSpanItems = new ArrayList<>(selectedJids);
            contactsParamter.btnOkText = getString(R.string.zm_btn_save);
            contactsParamter.mFilterZoomRooms = true;
            contactsParamter.mableToDeselectPreSelected = true;
            contactsParamter.isContainsAllInGroup = false;
            contactsParamter.groupId = groupId;
            if (DeviceUtil.isTablet(VideoBoxApplication.getNonNullInstance())) {
                ContactSelectorLauncher.show(getFragmentManagerByType(1), contactsParamter, null, TAG, REQUEST_CODE_SELECT_CONTACTS);
            } else {
                MMSelectContactsActivity.show(this, contactsParamter, REQUEST_CODE_SELECT_CONTACTS, null);
            }
        }
    }

    private void showDisconnectedToast() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ToastUtil.show(activity, R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG);
    }

    /**
     * Only result 10 gives the disconnected toast. Any other value, including the 1 passed from
     * modifyAnnounceType, shows the generic save failure message.
     */
    private void handleModifyError(int result) {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        // 10: not connected
        if (result == 10) {
            showDisconnectedToast();
            return;
        }

        ToastUtil.show(context, context.getString(R.string.zm_mm_description_save_failure_msg_108993), Toast.LENGTH_LONG);
    }

    /**
     * The parameter shadows the field, and the field only changes once a successful result reloads
     * it. Every other property is copied from the current group, so only the announce type and
     * list change. If the group has no property, nothing is sent and the failure toast appears.
     */
    private void modifyAnnounceType(int announceType, List<String> list) {
        if (StringUtil.isEmpty(groupId)) {
            return;
        }

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        ZoomGroup group = zoomMessenger.getGroupById(groupId);
        if (group == null) {
            return;
        }

        IMProtos.zGroupProperty property = group.getGroupProperty();

        boolean result = property != null && zoomMessenger.modifyGroupProperty(groupId,
                property.getName(), group.getGroupDesc(), group.getGroupClassificationID(),
                property.getIsPublic(),
                property.getIsRestrictSameOrg(),
                property.getIsNewMemberCanSeeMessageHistory(),
                property.getIsMuc(), property.getIsExternalUsersCanAddExternalUsers(), announceType, list);

        // true only means the request was sent. The outcome comes later through onGroupAction,
        // which dismisses this dialog.
        if (result) {
            showWaitingDialog();
        } else {
            handleModifyError(1);
        }
    }

    private void updateUI() {

        // Exactly one icon is shown for each type. Values other than 0, 1 and 2 match no case and
        // leave the views unchanged.
        switch (announceType) {
            case 0:
                specificPeoplePanel.setVisibility(View.GONE);
                everyoneIcon.setVisibility(View.VISIBLE);
                adminIcon.setVisibility(View.GONE);
                adminPlusIcon.setVisibility(View.GONE);
                break;
            case 2:
                specificPeoplePanel.setVisibility(View.VISIBLE);
                everyoneIcon.setVisibility(View.GONE);
                adminIcon.setVisibility(View.GONE);
                adminPlusIcon.setVisibility(View.VISIBLE);
                // Names are only refreshed for type 2, the one case where the panel listing them
                // is visible.
                refreshSelectedNames();
                break;
            case 1:
                specificPeoplePanel.setVisibility(View.GONE);
                everyoneIcon.setVisibility(View.GONE);
                adminIcon.setVisibility(View.VISIBLE);
                adminPlusIcon.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing. On OK, the returned items replace selectedJids;
        // missing data or an empty selection clears it, and type 2 is still sent with the empty
        // list. For example, picking three contacts stores their three JIDs and sends type 2 with
        // them.
        if (requestCode == REQUEST_CODE_SELECT_CONTACTS) {
            if (resultCode == Activity.RESULT_OK) {
                List<IMAddrBookItem> selected = null;
                if (data != null) {
                    selected = (List<IMAddrBookItem>) data.getSerializableExtra("selectedItems");
                }
                selectedJids.clear();
                if (!ListUtil.isEmpty(selected)) {
                    for (IMAddrBookItem item : selected) {
                        selectedJids.add(item.getJid());
                    }
                }
                modifyAnnounceType(2, selectedJids);
            }
        }
    }

    /**
     * JIDs with no known contact are skipped, so three JIDs with one unknown show two names joined
     * by a comma. An empty list shows the not-set hint.
     */
    private void refreshSelectedNames() {
        if (!ListUtil.isEmpty(selectedJids)) {
            List<String> names = new ArrayList<>();
            for (String jid : selectedJids) {
                IMAddrBookItem contact = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
                if (contact != null) {
                    names.add(contact.getScreenName());
                }
            }
            specificNamesText.setText(StringUtil.join(names, ","));
        } else {
            specificNamesText.setText(getString(R.string.zm_hintl_not_set));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ZoomMessengerUI.getInstance().removeListener(messengerUiListener);
    }



    /**
     * Events for other groups are dropped, as are events when the messenger or the current user is
     * missing. The group operator code is handed to onModifyResult as its result, where 0 counts
     * as success. The work is pushed through the event task manager so it runs against this
     * fragment as a UI element, and run checks the element type before casting.
     */
    private void onGroupAction(final int groupOperator, final GroupAction groupAction, String reason) {

        if (!StringUtil.isSame(groupAction.getGroupId(), groupId)) {
            return;
        }

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        if (zoomMessenger.getMyself() == null) {
            return;
        }

        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager != null) {
            eventTaskManager.push(new EventAction("GroupAction.GROUP_DESC") {
                @Override
                public void run(IUIElement iUIElement) {
                    if (!(iUIElement instanceof PostingPermissionsFragment)) {
                        return;
                    }

                    ((PostingPermissionsFragment) iUIElement).onModifyResult(groupOperator, groupAction);
                }
            });
        }

    }

    /**
     * Success reloads the group and redraws, so the screen reflects the stored state rather than
     * the choice that was tapped.
     */
    private void onModifyResult(int result, GroupAction groupAction) {
        dismissWaitingDialog();
        if (result == 0) {
            loadGroupData();
            updateUI();
        } else {
            handleModifyError(result);
        }
    }

    /**
     * Forwards only group actions to the fragment method of the same name; this field is what
     * onCreateView adds and onDestroyView removes.
     */
    private ZoomMessengerUI.IZoomMessengerUIListener messengerUiListener = new ZoomMessengerUI.SimpleZoomMessengerUIListener() {
        @Override
        public void onGroupAction(int groupOperator, GroupAction groupAction, String reason) {
            PostingPermissionsFragment.this.onGroupAction(
                    groupOperator, groupAction, reason);
        }
    };
}
