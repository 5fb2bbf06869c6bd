package max;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A Koin bean definition in the root scope (org.koin.core.definition.BeanDefinition): the type it
 * answers for, its qualifier, the function that makes it and its kind, numbered from 1
 * (1 Singleton, 2 Factory, 3 Scoped).
 */
public final class xk<T> {
    public final BeanDefinition<T> definition;

    @SuppressWarnings("unchecked")
    public xk(KClass<?> primaryType, Qualifier qualifier, Function2 definition, int kind) {
        this.definition = new BeanDefinition<T>(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, qualifier,
                definition, Kind.values()[kind - 1], Collections.emptyList());
    }
}
