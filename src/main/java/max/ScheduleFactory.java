package max;

public final class ScheduleFactory extends Lambda implements Function2 {
    public static final ScheduleFactory INSTANCE = new ScheduleFactory();

    public ScheduleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParamsHolder paramsHolder = (ParamsHolder) obj2;
        // Resolves the same four dependencies, in the same order, as RetryFactory. Parameters are
        // ignored.
        return new ContactSyncReceiver((SyncRepository) scope.get(Reflection.getOrCreateKotlinClass(SyncRepository.class), null, null), (SyncSettings) scope.get(Reflection.getOrCreateKotlinClass(SyncSettings.class), null, null), (SyncStore) scope.get(Reflection.getOrCreateKotlinClass(SyncStore.class), null, null), (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
