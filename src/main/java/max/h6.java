package max;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * Declares a factory in a Koin module, as Module.factory does: a new instance on every look-up.
 */
public final class h6 {
    private h6() {
    }

    /** Makes the definition's factory and indexes it under its type in the module. */
    public static <T> KoinDefinition<T> w(BeanDefinition<T> definition, Module module) {
        FactoryInstanceFactory<T> factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return new KoinDefinition<>(module, factory);
    }
}
