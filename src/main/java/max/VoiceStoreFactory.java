package max;

/**
 * Builds a VoiceStore entirely from a caller-supplied VoiceDao. Nothing is resolved from the
 * scope.
 */
public final class VoiceStoreFactory extends Lambda implements Function2 {
    public static final VoiceStoreFactory INSTANCE = new VoiceStoreFactory();

    public VoiceStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Scope single = (Scope) obj;
            ParamsHolder paramsHolder = (ParamsHolder) obj2;
            Object companion = VoiceStore.Companion;
            Object voiceDaoValue = paramsHolder.get(Reflection.getOrCreateKotlinClass(VoiceDao.class));
            // Without a VoiceDao parameter this throws MissingParameterException, which reaches
            // the caller unchanged through the catch below.
            if (voiceDaoValue == null) {
                String message = TypeMessages.appendTypeName(VoiceDao.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new MissingParameterException(message);
            }
            return new VoiceStore((VoiceDao) voiceDaoValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
