package max;

import org.koin.core.instance.SingleInstanceFactory;

/**
 * Declares a singleton in a Koin module, as Module.single does.
 */
public final class zd {
    private zd() {
    }

    /** Makes the definition's singleton factory and indexes it under its type in the module. */
    public static <T> vq4 o(xk<T> definition, v93 module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition.definition);
        module.module.indexPrimaryType(factory);
        return new vq4(factory);
    }
}
