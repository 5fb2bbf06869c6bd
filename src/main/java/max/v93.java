package max;

import org.koin.core.module.Module;

/**
 * A Koin module as the definition code in this package fills it (org.koin.core.module.Module):
 * a() tells whether the module creates its singletons at start, c() marks one singleton to be
 * created at start.
 */
public final class v93 {
    public final Module module;

    public v93(Module module) {
        this.module = module;
    }

    /** Module._createdAtStart. */
    public boolean a() {
        return module.get_createdAtStart();
    }

    /** Module.prepareForCreationAtStart. */
    public void c(vq4 factory) {
        module.prepareForCreationAtStart(factory.factory);
    }
}
