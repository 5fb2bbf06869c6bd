/*
 * Handles contact rows in a recipient list. It decides whether a row is selectable, turns a
 * checked row into a Recipient (directly or through a picker dialog when several candidates
 * exist), sets the row icon, and filters rows against a preset address. The mode comes from the
 * callback: chat mode means chat support without phone-only, and phone mode means chat support
 * with phone-only. The inherited selectedBox holds a checkbox that is waiting for a picker choice;
 * onSelect re-checks it and clearSelection unchecks it. Settings, Context and the name formatter
 * are each wrapped by LazyFactory.lazy around a provider that looks them up in Koin.
 */
package max;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cysadex.cp.SonicNet_724.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class RecipientItem extends SelectableItem implements ItemListener {
    public static final Logger2 LOG = new Logger2(RecipientItem.class);

    /**
     * The picker dialog is shown through this activity's support fragment manager.
     */
    public final FragmentActivity host;

    /**
     * When this is null, matchesFilter returns true for every row.
     */
    public final String address;
    public final boolean isMeetingContact;

    public final RecipientCallback callback;

    public final Lazy context;
    public final Lazy contactsRepo;
    public final Lazy jidHelper;

    public RecipientItem(FragmentActivity activityHost, String address, boolean multiSelect, boolean meetingContact, RecipientCallback recipientCallback) {
        super(multiSelect);
        this.host = activityHost;
        this.address = address;
        this.isMeetingContact = meetingContact;
        this.callback = recipientCallback;
        this.context = LazyFactory.lazy(1, new ContextProvider(this));
        this.contactsRepo = LazyFactory.lazy(1, new ContactsProvider(this));
        this.jidHelper = LazyFactory.lazy(1, new JidHelperProvider(this));
    }

    @Override
    public final void onSelect(Recipient recipient) {
        selectedBox.setChecked(true);
        selectedBox = null;

        callback.selectContact(recipient);
        callback.notifyChanged();
    }

    @Override
    public final boolean isSelectable(ContactInfo contact, Holder holder) {
        // Returns true in three cases: a meeting contact with an unarchived conversation; a
        // multi-select row that cannot be added; or a multi-select row that lacks the address kind
        // the current mode needs. Single-select rows always return false. Example: in phone mode a
        // row with no addresses fails every clause inside the negation, so it returns true.
        boolean selectable = false;
        if (isMeetingContact) {
            ContactDetail contactDetail = contact.detail;
            ConversationInfo conversationInfo;
            if (contactDetail != null && (conversationInfo = contactDetail.getConversationInfo()) != null && !conversationInfo.isArchived) {
                selectable = true;
            }
        } else if (!multiSelect) {
            selectable = false;
        } else {
            boolean isChecked = holder.checkBox().isChecked();
            boolean hasJid = holder.jid != null && holder.jid.length() > 0;
            boolean hasAddress = holder.addresses != null && !holder.addresses.isEmpty();
            // Adding is allowed when group IM is enabled, when not in chat mode, or when the box
            // is already checked.
            boolean canAdd = ((ImSettings) contactsRepo.getValue()).isGroupImEnabled() || !isChatMode() || isChecked;
            boolean cannotAdd = !canAdd;

            if (cannotAdd || !(isPhoneMode() && hasAddress || isChatMode() && hasJid || !callback.hasChatSupport() && (hasJid || hasAddress))) {
                selectable = true;
            }
        }

        return selectable;
    }

    @Override
    public final boolean canSelect(ContactInfo contactInfo, Holder holder) {
        HashMap<String, String> addresses = holder.addresses;
        // A null map becomes an empty one so the callback never receives null addresses, although
        // the jid may still be null.
        HashMap<String, String> safeAddresses = addresses == null ? new HashMap<>() : addresses;
        return callback.canAddAddresses(safeAddresses, holder.jid);
    }

    @Override
    public final void bind(ContactInfo contactInfo, Holder holder) {
        boolean isChecked;
        boolean hasChatSupport = callback.hasChatSupport();
        CheckBox checkBox = holder.checkBox();
        // Unchecked rows skip the checks below and keep this immutable empty list, so they are
        // never blocked.
        List<RecipientError> blockedReasons = Collections.EMPTY_LIST;

        if (checkBox.isChecked()) {
            boolean hasJid = holder.jid != null && holder.jid.length() > 0;
            boolean hasAddress = holder.addresses != null && !holder.addresses.isEmpty();

            ArrayList<RecipientError> reasons = new ArrayList<>();
            blockedReasons = reasons;

            // The else-if chain adds at most one reason, and its order sets the priority.
            if (isMeetingContact) {
                ContactDetail contactDetail = contactInfo.detail;
                ConversationInfo conversationInfo;
                if (contactDetail != null && (conversationInfo = contactDetail.getConversationInfo()) != null && !conversationInfo.isArchived) {
                    // This is the same condition under which isSelectable returns true for meeting
                    // contacts.
                    reasons.add(RecipientError.MEETING_CONTACT_OFFLINE);
                }
            } else if (isPhoneMode() && !hasAddress) {
                reasons.add(RecipientError.NO_PHONE_NUMBER);
            } else if (isChatMode() && !((ImSettings) contactsRepo.getValue()).isGroupImEnabled()) {
                // In chat mode with group IM disabled, any checked row is blocked before its jid
                // is even checked.
                reasons.add(RecipientError.RECIPIENT_ALREADY_SELECTED);
            } else if (isChatMode() && !hasJid) {
                reasons.add(RecipientError.NO_CHAT_ADDRESS);
            } else if (!hasJid && !hasAddress) {
                reasons.add(RecipientError.NO_CHAT_ADDRESS_OR_NUMBER);
            }
        }

        if (!blockedReasons.isEmpty()) {
            callback.showBlockedReasons(blockedReasons);
            checkBox.setChecked(false);
        } else {
            if (checkBox.isChecked()) {
                String name = holder.nameView.getText().toString();
                HashMap<String, String> addresses = holder.addresses;
                String chatAddress = holder.jid;
                Recipient recipient = null;

                // This holds for multi-select rows that have at least one address while chat is
                // unavailable or phone-only is set.
                boolean isPhoneOnlyContact = multiSelect &&
                        (!callback.hasChatSupport() || callback.isPhoneOnly()) &&
                        addresses != null && !addresses.isEmpty();

                // The chat address is only usable outside phone-only mode
                if (!callback.hasChatSupport() || !callback.isPhoneOnly()) {
                    // Here isChecked records whether the jid is non-empty and usable, not the
                    // checkbox state.
                    isChecked = chatAddress != null && chatAddress.length() != 0;
                } else {
                    isChecked = false;
                }

                // Rows that are not phone-only, and meeting contacts, become a jid recipient
                // directly. A null jid leaves recipient null, so the box is unchecked below.
                if (!isPhoneOnlyContact || isMeetingContact) {
                    recipient = chatAddress != null ? Recipient.Companion.ofJid(name, chatAddress) : null;
                } else if (isChecked || addresses.size() != 1) {
                    if (!isChecked) {
                        // Once nulled, the jid is neither offered as a candidate nor logged.
                        chatAddress = null;
                    }

                    String formattedAddresses = ChatAddressFormatter.INSTANCE.formatNumbers(addresses);
                    String formattedJid = ChatAddressFormatter.INSTANCE.formatJid(chatAddress);
                    LOG.info("Choose one number/address for contact with numbers: " + formattedAddresses + " and JID: " + formattedJid);

                    ArrayList candidates = new ArrayList();

                    if (addresses != null) {
                        // Keep only phone numbers, not chat addresses
                        LinkedHashMap<String, String> numbersOnly = new LinkedHashMap<>();
                        Iterator<Map.Entry<String, String>> entries = addresses.entrySet().iterator();

                        while (entries.hasNext()) {
                            Map.Entry<String, String> entry = entries.next();
                            // Values that contain "@" are dropped. The LinkedHashMap keeps the
                            // iteration order of the source map, which sets the candidate order.
                            if (!StringIndexKt.contains(entry.getValue(), "@", false)) {
                                numbersOnly.put(entry.getKey(), entry.getValue());
                            }
                        }

                        ArrayList numberRecipients = new ArrayList(numbersOnly.size());
                        Iterator<Map.Entry<String, String>> numberEntries = numbersOnly.entrySet().iterator();

                        while (numberEntries.hasNext()) {
                            Map.Entry<String, String> numberEntry = numberEntries.next();
                            String formattedPhone = numberEntry.getKey();
                            String phoneNumber = numberEntry.getValue();
                            // The map key is passed as the recipient's key and the value as its
                            // number.
                            numberRecipients.add(Recipient.Companion.ofNumberWithKey(name, phoneNumber, formattedPhone));
                        }

                        candidates = new ArrayList(numberRecipients);
                    }

                    // The jid candidate, when present, goes last in the list.
                    if (chatAddress != null) {
                        candidates.add(Recipient.Companion.ofJid(name, chatAddress));
                    }

                    FragmentManager fragmentManager = host.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction supportFragmentManager = fragmentManager.beginTransaction();
                    // DialogFragment.show commits this transaction, and because it is on the back
                    // stack, Back dismisses the picker. The recipient stays null on this path, so
                    // the box is parked in selectedBox below.
                    supportFragmentManager.addToBackStack(null);

                    String fragmentTag = "recipient_picker";
                    RecipientPickerDialog.Companion.newInstance(candidates, this).show(supportFragmentManager, fragmentTag);
                } else {
                    Map.Entry<String, String> onlyEntry = addresses.entrySet().iterator().next();
                    // Exactly one entry exists here, and its value becomes a number recipient.
                    recipient = Recipient.Companion.ofNumber(name, onlyEntry.getValue());
                }

                if (recipient != null) {
                    callback.selectContact(recipient);
                } else {
                    // Unchecked boxes are remembered so that onSelect can re-check them or
                    // clearSelection can reset them.
                    checkBox.setChecked(false);
                    selectedBox = checkBox;
                }
            } else if (!checkBox.isChecked()) {
                RecipientCallback recipientCallback = callback;
                HashMap<String, String> holderAddresses = holder.addresses;
                HashMap<String, String> safeAddresses = holderAddresses == null ? new HashMap<>() : holderAddresses;
                // Unchecking a row hands its addresses back to the callback, with a null map
                // passed as empty.
                recipientCallback.addAddresses(safeAddresses, holder.jid);
            }

            // Chat support is sampled at the start of bind, and the list is refreshed only if the
            // value differs after the callback calls above.
            if (hasChatSupport != callback.hasChatSupport()) {
                callback.notifyChanged();
            }
        }
    }

    @Override
    public final void bindIcon(Holder view) {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. If no case below picks an icon, the
        // image view's drawable is cleared.
        boolean hasJid = view.jid != null && view.jid.length() > 0;
        boolean hasAddress = view.addresses != null && !view.addresses.isEmpty();
        // The icon is visible when chat is supported, or when the row has addresses but no jid.
        boolean isShown = callback.hasChatSupport() || hasAddress && !hasJid;
        view.iconView().setVisibility(isShown ? 0 : 8);

        Integer icon = null;
        // The first matching case wins. Example: in chat mode, a row with addresses but no jid
        // matches no case, so the icon is cleared even though it stays visible.
        if (isPhoneMode() && hasAddress) {
            icon = R.drawable.sms;
        } else if (isChatMode() && hasJid) {
            icon = R.drawable.im;
        } else if (!callback.hasChatSupport() && hasAddress && !hasJid) {
            icon = R.drawable.sms;
        }

        if (icon != null) {
            ImageView iconView = view.iconView();
            // The Context is resolved only when an icon is actually set.
            Context context = (Context) this.context.getValue();
            iconView.setImageDrawable(ResourceCompat.Impl.getDrawable(context, icon));
        } else {
            view.iconView().setImageDrawable(null);
        }
    }

    @Override
    public final void clearSelection() {
        CompoundButton compoundButton = selectedBox;
        if (compoundButton != null) {
            compoundButton.setChecked(false);
        }

        selectedBox = null;
    }

    @Override
    public final boolean matchesFilter(Holder holder) {
        boolean result = false;
        boolean hasJid = holder.jid != null && holder.jid.length() > 0;
        boolean hasAddress = holder.addresses != null && !holder.addresses.isEmpty();

        String address = this.address;
        if (address == null) {
            result = true;
        } else if (RecipientNameFormatter.DEFAULT.isPhoneRecipient(address)) {
            if (holder.jid == null || !((RecipientNameFormatter) jidHelper.getValue()).isSameAddress(this.address, holder.jid)) {
                result = true;
            }
        } else if (!hasJid || !Intrinsics.areEqual(holder.jid, this.address)) {
            if (!hasAddress) {
                result = true;
            } else {
                // This is a linear scan of the map's values; keys are ignored.
                Iterator<String> values = holder.addresses.values().iterator();
                Object match = null;

                while (true) {
                    if (!values.hasNext()) {
                        break;
                    }
                    Object candidate = values.next();
                    if (Intrinsics.areEqual((String) candidate, this.address)) {
                        match = candidate;
                        break;
                    }
                }

                result = match == null;
            }
        }

        return result;
    }

    public final boolean isChatMode() {
        // The two modes are mutually exclusive, and both are false without chat support.
        return callback.hasChatSupport() && !callback.isPhoneOnly();
    }

    public final boolean isPhoneMode() {
        return callback.hasChatSupport() && callback.isPhoneOnly();
    }

    public interface RecipientCallback {
        boolean canAddAddresses(HashMap<String, String> addresses, String jid);

        void addAddresses(HashMap<String, String> addresses, String jid);

        void notifyChanged();

        boolean hasChatSupport();

        boolean isPhoneOnly();

        void selectContact(Recipient recipient);

        void showBlockedReasons(List<? extends RecipientError> reasons);
    }
}
