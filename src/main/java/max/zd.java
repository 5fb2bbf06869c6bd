package max;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Declares a singleton in a Koin module, as Module.single does.
 */
public final class zd {
    private zd() {
    }

    /** Makes the definition's singleton factory and indexes it under its type in the module. */
    public static <T> SingleInstanceFactory<T> o(BeanDefinition<T> definition, Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
