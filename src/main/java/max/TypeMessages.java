package max;

import kotlin.jvm.internal.Reflection;

import org.koin.ext.KClassExtKt;

/**
 * Ends a message that names a Kotlin type, the way Koin words its errors.
 */
public final class TypeMessages {
    private TypeMessages() {
    }

    /** Appends the type's full name and the closing character, and returns the message. */
    public static String appendTypeName(Class<?> type, StringBuilder message, char end) {
        message.append(KClassExtKt.getFullName(Reflection.getOrCreateKotlinClass(type)));
        message.append(end);
        return message.toString();
    }
}
