package max;

import android.content.Context;

import org.koin.core.context.GlobalContext;

/** Cleans up the contact data of the user who logged out: the contact being shown and the contact sync. */
public final class ContactCleaner {

    private final Context context;

    public ContactCleaner(Context context) {
        this.context = context;
    }

    public void clean() {
        ContactStore store = GlobalContext.INSTANCE.get().getOrNull(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContactStore.class), null, null);
        if (store != null) {
            store.clear();
        }
        android.content.ContentResolver.cancelSync(null, android.provider.ContactsContract.AUTHORITY);
    }
}
