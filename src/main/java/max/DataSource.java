/*
 * Declares a lookup contract over Kotlin reflection descriptors: query returns declarations
 * matching a kind filter and a name predicate, and subscribe looks up one classifier by name at a
 * lookup location. The nested Defaults helper stands in for Kotlin default arguments on query and
 * then forwards to the given source.
 */
package max;

import java.util.Collection;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface DataSource {
    Collection<DeclarationDescriptor> query(DescriptorKindFilter queryParams, Function1<? super Name, Boolean> function1);

    ClassifierDescriptor subscribe(Name dataItem, LookupLocation queryOptions);

    final class Defaults {
        // Fills in the arguments whose bits are set in mask with their default values
        public static Collection query(DataSource source, DescriptorKindFilter queryParams, Function1 predicate, int mask, Object unused) {
            // Mask bit 1 replaces the kind filter and bit 2 replaces the predicate, so mask 3
            // replaces both and mask 0 passes the caller's arguments through unchanged; the
            // trailing Object argument is ignored.
            if ((mask & 1) != 0) {
                queryParams = DescriptorKindFilter.ALL;
            }
            Function1 filter;
            if ((mask & 2) != 0) {
                // Throws NullPointerException if the companion is null, before its all-names
                // filter is read.
                Objects.requireNonNull(MemberScope.Companion);
                filter = MemberScope.Companion.getALL_NAME_FILTER();
            } else {
                filter = predicate;
            }
            return source.query(queryParams, filter);
        }
    }
}
