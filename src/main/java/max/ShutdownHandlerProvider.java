package max;

import com.cysadex.im.IMShutdownHandler;

public final class ShutdownHandlerProvider extends bn2 implements pm1 {
    public static final ShutdownHandlerProvider INSTANCE = new ShutdownHandlerProvider();

    public ShutdownHandlerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Takes nothing from the scope; a new IMShutdownHandler is returned on every call.
        return new IMShutdownHandler();
    }
}
