/*
 * Abstract node whose string form is always the internal display name of the Visibility that
 * getState returns. Subclasses supply matching against a receiver, a descriptor and a result item,
 * plus copying and a description.
 */
package max;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;

public abstract class ConnectionNode {

    public abstract boolean matches(ReceiverValue request, DeclarationDescriptorWithVisibility options, DeclarationDescriptor resultItem);

    @Override
    public final String toString() {
        // toString is final, so every subclass prints through getState and cannot override this.
        return getState().getInternalDisplayName();
    }

    public abstract Visibility getState();

    public abstract ConnectionNode copy();

    public abstract String describe();
}
