/*
 * Creates a ZoneManager from three scope-resolved collaborators, PlatformSettings,
 * ContactAddressMapper and NumberFormatter, looked up in that order. ContactAddressMapper and
 * NumberFormatter are the same types ContactRepositoryFactory resolves, so both objects get
 * whatever those definitions yield.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ZoneFactory extends Lambda implements Function2 {
    public static final ZoneFactory INSTANCE = new ZoneFactory();

    public ZoneFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ZoneManager((PlatformSettings) single.get(Reflection.getOrCreateKotlinClass(PlatformSettings.class), null, null), (ContactAddressMapper) single.get(Reflection.getOrCreateKotlinClass(ContactAddressMapper.class), null, null), (NumberFormatter) single.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null));
    }
}
