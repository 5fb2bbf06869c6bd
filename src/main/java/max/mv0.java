/*
 * Holds the objects passed to its constructor and builds two more from itself: h from the parent
 * scope and type parameter list, and i from this instance alone. a and the static b create a child
 * instance for another descriptor. That child shares this one's a and g and uses this one's h as
 * its parent.
 */
package max;

import java.util.List;

public final class mv0 {

    public final kv0 a;

    public final dd3 b;

    public final kn0 c;

    public final nb5 d;

    public final lh5 e;

    public final fl f;

    public final uv0 g;

    public final la5 h;

    public final h53 i;

    public mv0(
            kv0 components,
            dd3 nameResolver,
            kn0 classDescriptor,
            nb5 typeTable,
            lh5 versionRequirementTable,
            fl metadataVersion,

            uv0 containingDeclaration,
            la5 parentScope,
            List<ky3> typeParameterProtos
    ) {
        this.a = components;
        this.b = nameResolver;
        this.c = classDescriptor;
        this.d = typeTable;
        this.e = versionRequirementTable;
        this.f = metadataVersion;

        this.g = containingDeclaration;

        // For a descriptor named Foo, the id reads Deserializer for "Foo", quotes included.
        String id = StringBuilderFactory.create("Deserializer for \"").append(classDescriptor.getName()).append('"').toString();
        String containerDebugName;
        // Falls back to "[container not found]" when there is no containing declaration or its a()
        // gives null.
        if (containingDeclaration == null || (containerDebugName = containingDeclaration.a()) == null) {
            containerDebugName = "[container not found]";
        }
        // h is built after a to g are set and before i, so la5 receives this while i is still
        // null.
        this.h = new la5(this, parentScope, typeParameterProtos, id, containerDebugName);

        this.i = new h53(this);
    }

    public static mv0 b(mv0 deserializer, kn0 descriptor, List typeParameterProtos) {
        // Keeps the given deserializer's b, d, e and f and swaps only the descriptor and the type
        // parameter list.
        return deserializer.a(descriptor, typeParameterProtos, deserializer.b, deserializer.d, deserializer.e, deserializer.f);
    }

    public final mv0 a(kn0 descriptor, List<ky3> typeParameterProtos, dd3 nameResolver, nb5 typeTable, lh5 versionRequirementTable, fl version) {
        // Only version 1.4 and later take the given requirement table; older ones keep this one's
        boolean v34 = version.b > 1 || (version.b == 1 && version.c >= 4);

        // With version.b 1 and version.c 3, the child keeps this.e; with 1 and 4, or 2 and 0, it
        // takes versionRequirementTable.
        return new mv0(
                a,
                nameResolver,
                descriptor,
                typeTable,
                v34 ? versionRequirementTable : this.e,
                version,
                g,
                h,
                typeParameterProtos);
    }
}
