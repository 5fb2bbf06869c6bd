package max;

import org.koin.core.module.Module;

/**
 * The app's Koin module: every definition ServiceModule declares.
 */
public final class AppModules {
    public static final Module appModule = build();

    private AppModules() {
    }

    private static Module build() {
        Module module = new Module(false);
        ServiceModule.INSTANCE.invoke(new v93(module));
        return module;
    }
}
