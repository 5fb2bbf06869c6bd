/*
 * A Koin definition lambda taking the scope and the parameters. It ignores the parameters and
 * builds a MailboxMessageStore over a new MailboxDatabaseHelper, both given the scope's Context.
 */
package max;

import android.content.Context;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** Koin's single MessageStore: the mailbox's messages in the mailbox database. */
public final class MessageStoreProvider extends Lambda implements Function2 {
    /**
     * The lambda holds no state, so one instance serves.
     */
    public static final MessageStoreProvider INSTANCE = new MessageStoreProvider();

    public MessageStoreProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        // Koin throws here if no Context is registered.
        Context context = (Context) definitionScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new MailboxMessageStore(context, new MailboxDatabaseHelper(context));
    }
}
