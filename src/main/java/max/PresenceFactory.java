package max;

public final class PresenceFactory extends Lambda implements Function2 {
    public static final PresenceFactory INSTANCE = new PresenceFactory();

    public PresenceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParamsHolder paramsHolder = (ParamsHolder) obj2;
        // Builds a MeetingTracker from the scope's CdapUpdateStore. The parameter holder is not
        // read.
        return new MeetingTracker((CdapUpdateStore) scope.get(Reflection.getOrCreateKotlinClass(CdapUpdateStore.class), null, null));
    }
}
