/*
 * Wraps a VoiceDao in a new VoiceStore. The caller must pass the VoiceDao in the ParametersHolder,
 * since nothing is resolved from the Scope.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VoiceStoreFactory extends Lambda implements Function2 {
    public static final VoiceStoreFactory INSTANCE = new VoiceStoreFactory();

    public VoiceStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Scope single = (Scope) obj;
            ParametersHolder paramsHolder = (ParametersHolder) obj2;
            Object companion = VoiceStore.Companion;
            Object voiceDaoValue = paramsHolder.getOrNull(Reflection.getOrCreateKotlinClass(VoiceDao.class));
            // Without a VoiceDao among the parameters, a DefinitionParameterException is thrown
            // with a message naming VoiceDao, and no store is created.
            if (voiceDaoValue == null) {
                String message = TypeMessages.appendTypeName(VoiceDao.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            return new VoiceStore((VoiceDao) voiceDaoValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred T is erased at run time, so the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
