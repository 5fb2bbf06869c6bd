/*
 * Builds a new OtpRequester around the CommPortalService that the Koin definition scope passed in
 * resolves; the parameters argument is ignored.
 */
package max;

import com.cysadex.network.CommPortalService;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** Koin's factory body for OtpRequester. */
public final class OtpRequesterProvider extends Lambda implements Function2 {
    public static final OtpRequesterProvider INSTANCE = new OtpRequesterProvider();

    public OtpRequesterProvider() {
        // Arity 2 matches Function2's scope and parameters arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        return new OtpRequester((CommPortalService) definitionScope.get(Reflection.getOrCreateKotlinClass(CommPortalService.class), null, null));
    }
}
