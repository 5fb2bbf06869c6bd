/*
 * A shared one-argument function, reached through INSTANCE, that casts its argument to a
 * declaration descriptor and returns the declaration containing it.
 */
package max;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class BodyInvoker extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final BodyInvoker INSTANCE = new BodyInvoker();

    @Override
    public final Object invoke(Object p1) {
        DeclarationDescriptor item = (DeclarationDescriptor)p1;
        return item.getContainingDeclaration();
    }

    public BodyInvoker() {
        super(1);
    }
}
