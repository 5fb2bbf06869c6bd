/*
 * Definition function that builds a ContactRepository from three scope-resolved collaborators: a
 * ContactAddressMapper, an ImHelper and a NumberFormatter.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ContactRepositoryFactory extends Lambda implements Function2 {
    public static final ContactRepositoryFactory INSTANCE = new ContactRepositoryFactory();

    public ContactRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // The mapper is resolved first into a local, and the lookups still run in
        // constructor-argument order: mapper, ImHelper, NumberFormatter. A missing definition for
        // an earlier type stops the later lookups.
        ContactAddressMapper contactAddressMapper = (ContactAddressMapper) single.get(Reflection.getOrCreateKotlinClass(ContactAddressMapper.class), null, null);
        return new ContactRepository(contactAddressMapper, (ImHelper) single.get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null), (NumberFormatter) single.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null));
    }
}
