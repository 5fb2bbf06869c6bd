/*
 * Returns whatever messageDao() yields on the database obtained from
 * AppDatabase.companion.getDatabase(). The Scope plays no part, so that static path must already
 * be usable when this runs.
 */
package max;

import com.cysadex.database.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MessageDaoFactory extends Lambda implements Function2 {
    public static final MessageDaoFactory INSTANCE = new MessageDaoFactory();

    public MessageDaoFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return AppDatabase.companion.getDatabase().messageDao();
    }
}
