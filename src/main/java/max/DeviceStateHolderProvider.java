package max;

public final class DeviceStateHolderProvider extends bn2 implements pm1 {
    public static final DeviceStateHolderProvider INSTANCE = new DeviceStateHolderProvider();

    public DeviceStateHolderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Takes no dependencies; each call returns a separate DeviceStateHolder.
        return new DeviceStateHolder();
    }
}
