package max;

public final class DeviceInfoFactory extends Lambda implements Function2 {
    public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

    public DeviceInfoFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParamsHolder it = (ParamsHolder) obj2;
        // Needs the scope's context and NumberFormatter. Any parameters passed in are not read.
        return new DeviceInfo(ScopeContexts.getContext(single), (NumberFormatter) single.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null));
    }
}
