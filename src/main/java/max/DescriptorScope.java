package max;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A member scope whose callables are the declared functions plus overrides generated from the
 * owner's supertypes.
 */
public abstract class DescriptorScope extends BaseMemberScope {
    public static final DelegatedProperty<Object>[] delegatedProperties = {Reflection.property1(new PropertyRef(Reflection.getOrCreateKotlinClass(DescriptorScope.class), "allDescriptors", "getAllDescriptors()Ljava/util/List;"))};
    public final OwnerDescriptor owner;
    public final LazyValue allDescriptors;

    public abstract List<FunctionItem> getDeclaredDescriptors();

    public DescriptorScope(StorageManager storageManager, OwnerDescriptor owner) {
        this.owner = owner;
        // The full descriptor list is built by AllDescriptorsLoader through the storage manager's
        // lazy value.
        this.allDescriptors = storageManager.createLazyValue(new AllDescriptorsLoader());
    }

    public final List<ResultItem> getAllDescriptors() {
        Function0 function0 = this.allDescriptors;
        DelegatedProperty<Object> property = delegatedProperties[0];
        return (List) function0.invoke();
    }

    @Override
    public final Collection<SimpleFunctionItem> getContributedFunctions(DataItem dataItem, QueryOptions queryOptions) {
        Iterable iterable = getAllDescriptors();
        SmallList matches = new SmallList<>();
        for (Object item : iterable) {
            // Scans the whole list on each call, keeping only simple functions with exactly this
            // name.
            if (item instanceof SimpleFunctionItem && Intrinsics.areEqual(((SimpleFunctionItem) item).getName(), dataItem)) {
                matches.add(item);
            }
        }
        return matches;
    }

    @Override
    public final Collection<VariableItem> getContributedVariables(DataItem dataItem, QueryOptions queryOptions) {
        Iterable iterable = getAllDescriptors();
        SmallList matches = new SmallList<>();
        for (Object item : iterable) {
            if (item instanceof VariableItem && Intrinsics.areEqual(((VariableItem) item).getName(), dataItem)) {
                matches.add(item);
            }
        }
        return matches;
    }

    @Override
    public final Collection<ResultItem> getContributedDescriptors(QueryParams queryParams, Function1<? super DataItem, Boolean> function1) {
        // Unless callables are requested, the result is always empty. Otherwise the name filter is
        // not applied and every descriptor is returned.
        if (!queryParams.acceptsKinds(QueryParams.Kinds.CALLABLES)) {
            return EmptyCollection.INSTANCE;
        }
        return getAllDescriptors();
    }

    private final class AllDescriptorsLoader extends LambdaBase implements Function0 {
        AllDescriptorsLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Builds the declared functions, followed by the overrides generated from inherited
            // callables that share a name.
            List<FunctionItem> declaredDescriptors = DescriptorScope.this.getDeclaredDescriptors();
            DescriptorScope scope = DescriptorScope.this;
            Objects.requireNonNull(scope);
            ArrayList<ResultItem> generated = new ArrayList<>(3);
            Iterable supertypes = scope.owner.getTypeInfo().getSupertypes();
            ArrayList inherited = new ArrayList<>();
            for (SupertypeItem supertype : (Iterable<SupertypeItem>) supertypes) {
                CollectionAdds.addAll(inherited, ScopeQueries.Defaults.getContributedDescriptors(supertype.getMemberScope(), null, null, 3, null));
            }
            ArrayList callables = new ArrayList<>();
            for (Object item : inherited) {
                if (item instanceof CallableItem) {
                    callables.add(item);
                }
            }
            // Group inherited callables by name
            LinkedHashMap byName = new LinkedHashMap<>();
            for (Object item : callables) {
                DataItem name = ((CallableItem) item).getName();
                Object group = byName.get(name);
                if (group == null) {
                    group = new ArrayList<>();
                    byName.put(name, group);
                }
                ((List) group).add(item);
            }
            for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
                DataItem key = (DataItem) entry.getKey();
                Iterable sameName = (List) entry.getValue();
                // Split each name group into functions and other callables
                LinkedHashMap byKind = new LinkedHashMap<>();
                for (Object item : sameName) {
                    Boolean isFunction = (CallableItem) item instanceof FunctionItem;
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
                    OverrideResolver resolver = OverrideResolver.DEFAULT;
                    Collection declaredWithName;
                    // Only functions are checked against declared members with the same name.
                    // Other callables get an empty set, since every declared descriptor is a
                    // FunctionItem.
                    if (functions) {
                        ArrayList matching = new ArrayList<>();
                        declaredWithName = matching;
                        Iterator<FunctionItem> iterator = declaredDescriptors.iterator();
                        while (iterator.hasNext()) {
                            FunctionItem declared = iterator.next();
                            if (Intrinsics.areEqual(declared.getName(), key)) {
                                matching.add(declared);
                            }
                        }
                    } else {
                        declaredWithName = EmptyCollection.INSTANCE;
                    }
                    // The resolver reports its overrides through ScopeCollector into generated.
                    resolver.generateOverrides(key, members, declaredWithName, scope.owner, new ScopeCollector(generated, scope));
                }
            }
            // Declared functions always come before the generated ones.
            return CollectionUtils.plus(declaredDescriptors, ListUtils.compact(generated));
        }
    }
}
