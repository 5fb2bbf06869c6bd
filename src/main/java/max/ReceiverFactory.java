package max;

public final class ReceiverFactory extends Lambda implements Function2 {
    public static final ReceiverFactory INSTANCE = new ReceiverFactory();

    public ReceiverFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParamsHolder paramsHolder = (ParamsHolder) obj2;
        // Returns a new CallReceiver on every call, wired only to the scope's
        // CallJumpTargetProvider.
        return new CallReceiver((CallJumpTargetProvider) scope.get(Reflection.getOrCreateKotlinClass(CallJumpTargetProvider.class), null, null));
    }
}
