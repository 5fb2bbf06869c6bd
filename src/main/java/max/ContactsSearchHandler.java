package max;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysadex.cp.SonicNet_724.R;

import com.cysadex.database.AppDatabase;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Base of the pages that search the user's contacts for items of type T (recipients, addresses)
 * with a search field in the toolbar. Back (ViewClickDispatcher kind 8) leaves the page;
 * submitSearch (ClickHandler3 kind 6) runs the typed search and hides the keyboard.
 */
public abstract class ContactsSearchHandler<T> extends Fragment implements KoinComponent {
    public static final Logger2 LOG = new Logger2(ContactsSearchHandler.class);

    /** Runs the search for what is typed; by default only hides the keyboard. */
    public void submitSearch() {
        LOG.log("Submit search", 4);
        if (getActivity() != null) {
            KeyboardUtil.INSTANCE.hideKeyboard(getActivity());
        }
    }

    /** The recipients chosen so far; those given in the "recipients" argument come first. */
    protected final ArrayList<Recipient> recipients = new ArrayList<>();

    /** How many of the recipients were given (a conversation's participants) rather than chosen here. */
    protected int existingCount;

    /** The contacts' rows, and the rows matching a search while one is shown (none yet). */
    protected RecyclerView.Adapter<?> adapter;
    protected RecyclerView.Adapter<?> searchAdapter;

    protected ContactSelectionBinding binding;

    public abstract CallerType getAnalyticsScreen();

    public abstract int getTitleRes();

    public abstract int getEmptyTextRes();

    public abstract RecyclerView.Adapter<SelectableItem.Holder> createAdapter();

    public abstract AdapterOptions createAdapterOptions();

    public abstract void updateSelectionButton();

    /** The select button: hands the chosen recipients on. */
    public abstract void submitParticipants();

    public ArrayList<Recipient> getSelectedRecipients() {
        return recipients;
    }

    /** The recipients the list starts with, in place of any chosen. */
    public void setPredefinedRecipients(ArrayList<Recipient> predefined) {
        recipients.clear();
        if (predefined != null) {
            recipients.addAll(predefined);
        }
    }

    /** A list for a one-to-one chat (chat and numbers both offered); no list here is. */
    public boolean isSingleChat() {
        return false;
    }

    public void onRecipientsChanged() {
        if (binding != null) {
            updateSelectionButton();
        }
    }

    /** Keeps the chosen recipients as the list's own, so the list comes back with them. */
    public void saveRecipients() {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putParcelableArrayList("recipients", new ArrayList<>(recipients));
        if (!isStateSaved()) {
            setArguments(arguments);
        }
    }

    public Analytics2 analytics() {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Recipient> given = getArguments() != null ? getArguments().getParcelableArrayList("recipients") : null;
        existingCount = given != null ? given.size() : 0;
        ArrayList<Recipient> kept = savedInstanceState != null ? savedInstanceState.getParcelableArrayList("recipients") : null;
        setPredefinedRecipients(kept != null ? kept : given);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = new ContactSelectionBinding(view);
        binding.getTitle().setText(getTitleRes());
        binding.getEmpty().setText(getEmptyTextRes());
        RecyclerView.Adapter<SelectableItem.Holder> rows = createAdapter();
        adapter = rows;
        binding.getList().setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.getList().setAdapter(rows);
        binding.getSelectButton().setOnClickListener(v -> {
            LOG.logUserAction("Clicked select on " + getAnalyticsScreen() + " with " + recipients.size() + " recipients");
            submitParticipants();
        });
        updateSelectionButton();
        loadContacts(rows, createAdapterOptions());
    }

    /** Reads the app's contacts that the options offer off the main thread, then shows them by name. */
    private void loadContacts(RecyclerView.Adapter<SelectableItem.Holder> rows, AdapterOptions options) {
        AppDatabase database = GlobalContext.INSTANCE.get().<DatabaseProvider>get(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DatabaseProvider.class), null, null).open();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
            List<ContactInfo> contacts = new ArrayList<>();
            for (DisplayContact contact : database.displayContactDao().getAll()) {
                ContactInfo info = ContactInfo.from(contact, database.rawContactDao().getByDisplayContactId(contact.getId()));
                if (options.offers(info)) {
                    contacts.add(info);
                }
            }
            contacts.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
            View view = getView();
            if (view != null) {
                view.post(() -> {
                    if (rows instanceof SelectableItem) {
                        ((SelectableItem) rows).setContacts(contacts);
                    }
                    binding.getEmpty().setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }
            return Unit.INSTANCE;
        });
    }

    /** Only phone numbers may be chosen (the "with numbers only" argument). */
    protected boolean withNumbersOnly;

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
