/*
 * Builds a member scope for a class whose contents are its own declared functions plus override
 * descriptors generated from what its supertypes contribute. Subclasses supply the declared
 * functions. The full list is computed once, through the storage manager's lazy value on first
 * use, and every lookup reads that cached list. Name lookups filter it by descriptor kind and
 * name, while the descriptor query returns it whole whenever callables are accepted.
 */
package max;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;

public abstract class DescriptorScope extends MemberScopeImpl {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DescriptorScope.class), "allDescriptors", "getAllDescriptors()Ljava/util/List;"))};
    public final ClassDescriptor owner;
    /**
     * Lazy value holding the declared and generated descriptors; its loader runs on first access,
     * not in the constructor.
     */
    public final NotNullLazyValue allDescriptors;

    /**
     * Declared functions of the owner. They come first in the combined list, and inherited
     * functions of the same name are matched against them.
     */
    public abstract List<FunctionDescriptor> getDeclaredDescriptors();

    public DescriptorScope(StorageManager storageManager, ClassDescriptor owner) {
        this.owner = owner;
        // Creating the lazy value only registers the loader, so getDeclaredDescriptors is not
        // called until the first lookup.
        this.allDescriptors = storageManager.createLazyValue(new AllDescriptorsLoader());
    }

    public final List<DeclarationDescriptor> getAllDescriptors() {
        Function0 function0 = this.allDescriptors;
        KProperty<Object> property = delegatedProperties[0];
        return (List) function0.invoke();
    }

    @Override
    public final Collection<SimpleFunctionDescriptor> getContributedFunctions(Name dataItem, LookupLocation queryOptions) {
        // A linear scan of the cached list that keeps simple functions whose name equals the
        // requested one. The lookup location is not used, and an empty SmartList comes back when
        // nothing matches.
        Iterable iterable = getAllDescriptors();
        SmartList matches = new SmartList<>();
        for (Object item : iterable) {
            if (item instanceof SimpleFunctionDescriptor && Intrinsics.areEqual(((SimpleFunctionDescriptor) item).getName(), dataItem)) {
                matches.add(item);
            }
        }
        return matches;
    }

    @Override
    public final Collection<PropertyDescriptor> getContributedVariables(Name dataItem, LookupLocation queryOptions) {
        // The same scan as for functions, keeping property descriptors with the requested name
        // instead.
        Iterable iterable = getAllDescriptors();
        SmartList matches = new SmartList<>();
        for (Object item : iterable) {
            if (item instanceof PropertyDescriptor && Intrinsics.areEqual(((PropertyDescriptor) item).getName(), dataItem)) {
                matches.add(item);
            }
        }
        return matches;
    }

    @Override
    public final Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter queryParams, Function1<? super Name, Boolean> function1) {
        // If the filter excludes callable kinds, the result is empty; otherwise the whole list is
        // returned and the name filter is not applied.
        if (!queryParams.acceptsKinds(DescriptorKindFilter.CALLABLES.getKindMask())) {
            return EmptyList.INSTANCE;
        }
        return getAllDescriptors();
    }

    private final class AllDescriptorsLoader extends kotlin.jvm.internal.Lambda implements Function0 {
        AllDescriptorsLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The declared descriptors are fetched once and used both for name matching and for
            // the final list.
            List<FunctionDescriptor> declaredDescriptors = DescriptorScope.this.getDeclaredDescriptors();
            DescriptorScope scope = DescriptorScope.this;
            Objects.requireNonNull(scope);
            // Receives the descriptors produced by the resolver, through the ScopeCollector that
            // wraps it.
            ArrayList<DeclarationDescriptor> generated = new ArrayList<>(3);
            Iterable supertypes = scope.owner.getTypeConstructor().getSupertypes();
            ArrayList inherited = new ArrayList<>();
            // Every descriptor that each supertype contributes is gathered, with no name or kind
            // filter.
            for (KotlinType supertype : (Iterable<KotlinType>) supertypes) {
                CollectionsKt.addAll(inherited, supertype.getMemberScope().getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.getALL_NAME_FILTER()));
            }
            ArrayList callables = new ArrayList<>();
            // Only callable members take part in override generation; other descriptors are
            // dropped here.
            for (Object item : inherited) {
                if (item instanceof CallableMemberDescriptor) {
                    callables.add(item);
                }
            }
            // Group inherited callables by name
            LinkedHashMap byName = new LinkedHashMap<>();
            // The LinkedHashMap keeps names in first-seen order, so generation follows the order
            // of supertypes and their members.
            for (Object item : callables) {
                Name name = ((CallableMemberDescriptor) item).getName();
                Object group = byName.get(name);
                if (group == null) {
                    group = new ArrayList<>();
                    byName.put(name, group);
                }
                ((List) group).add(item);
            }
            for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
                Name key = (Name) entry.getKey();
                Iterable sameName = (List) entry.getValue();
                // Split each name group into functions and other callables
                LinkedHashMap byKind = new LinkedHashMap<>();
                for (Object item : sameName) {
                    // The key is true for functions and false for other callables, such as
                    // properties.
                    Boolean isFunction = (CallableMemberDescriptor) item instanceof FunctionDescriptor;
                    Object group = byKind.get(isFunction);
                    if (group == null) {
                        group = new ArrayList<>();
                        byKind.put(isFunction, group);
                    }
                    ((List) group).add(item);
                }
                for (Map.Entry kindEntry : (Set<Map.Entry>) byKind.entrySet()) {
                    boolean functions = (Boolean) kindEntry.getKey();
                    List members = (List) kindEntry.getValue();
                    OverridingUtil resolver = OverridingUtil.DEFAULT;
                    Collection declaredWithName;
                    // Function groups are paired with the declared functions of the same name.
                    // Other callables get an empty declared set, so only inherited members reach
                    // the resolver for them.
                    if (functions) {
                        ArrayList matching = new ArrayList<>();
                        declaredWithName = matching;
                        Iterator<FunctionDescriptor> iterator = declaredDescriptors.iterator();
                        while (iterator.hasNext()) {
                            FunctionDescriptor declared = iterator.next();
                            if (Intrinsics.areEqual(declared.getName(), key)) {
                                matching.add(declared);
                            }
                        }
                    } else {
                        declaredWithName = EmptyList.INSTANCE;
                    }
                    // The resolver works on one name and kind group at a time, given the inherited
                    // members, the matching declared ones and the owner class; its results go to
                    // the collector.
                    resolver.generateOverridesInFunctionGroup(key, members, declaredWithName, scope.owner, new ScopeCollector(generated, scope));
                }
            }
            // The result is the declared functions followed by the generated descriptors, with the
            // generated list compacted first.
            return CollectionsKt.plus(declaredDescriptors, kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.compact(generated));
        }
    }
}
