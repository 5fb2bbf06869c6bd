package max;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysadex.cp.SonicNet_724.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The rows of a recipient list: one for each contact the list is given, with a check box. A tap on
 * the box hands the row to bind (which turns it into a recipient, or drops it); canSelect says
 * whether the row shows checked (its contact is already a recipient), isSelectable marks the rows
 * that can't be added (shown dimmed) and matchesFilter leaves out the rows it rejects (the
 * conversation's own peer).
 */
public abstract class SelectableItem extends RecyclerView.Adapter<SelectableItem.Holder> implements KoinComponent {
    /** Several recipients may be chosen, by number as well as by chat address. */
    protected final boolean multiSelect;

    /** The check box of the row waiting for the user to pick one of its addresses. */
    protected CompoundButton selectedBox;

    private final List<ContactInfo> contacts = new ArrayList<>();

    protected SelectableItem(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public abstract boolean isSelectable(ContactInfo contact, Holder holder);

    public abstract boolean canSelect(ContactInfo contact, Holder holder);

    public abstract void bind(ContactInfo contact, Holder holder);

    public abstract void bindIcon(Holder holder);

    public abstract void clearSelection();

    public abstract boolean matchesFilter(Holder holder);

    /** The check box waiting for a pick (see selectedBox). */
    public CompoundButton getPendingCheckbox() {
        return selectedBox;
    }

    public void setPendingCheckbox(CompoundButton box) {
        selectedBox = box;
    }

    /** Shows these contacts, in this order. */
    public void setContacts(List<ContactInfo> list) {
        contacts.clear();
        contacts.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recipient_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactInfo contact = contacts.get(position);
        holder.jid = contact.chatAddress;
        // Each number under its own text: the map's values are the numbers.
        holder.addresses = new LinkedHashMap<>();
        for (String number : contact.numbers) {
            holder.addresses.put(number, number);
        }
        holder.nameView.setText(contact.name);
        boolean shown = matchesFilter(holder);
        holder.itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
        holder.itemView.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        holder.itemView.setAlpha(isSelectable(contact, holder) ? 0.5f : 1f);
        CheckBox box = holder.checkBox();
        box.setChecked(canSelect(contact, holder));
        box.setOnClickListener(v -> bind(contact, holder));
        bindIcon(holder);
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /** A row: the contact's name, its chat address (jid) and numbers (addresses), its check box and icon. */
    public static class Holder extends RecyclerView.ViewHolder {
        public String jid;
        public HashMap<String, String> addresses;
        public final TextView nameView;
        private final CheckBox check;
        private final ImageView icon;

        public Holder(View view) {
            super(view);
            nameView = view.findViewById(R.id.recipientRowName);
            check = view.findViewById(R.id.recipientRowCheck);
            icon = view.findViewById(R.id.recipientRowIcon);
        }

        public CheckBox checkBox() {
            return check;
        }

        public ImageView iconView() {
            return icon;
        }
    }
}
