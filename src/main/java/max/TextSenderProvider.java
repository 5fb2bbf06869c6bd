/*
 * Koin definition that builds a MessageSendController. The caller must pass a TextSender and an
 * android.os.Handler as injection parameters, matched by type in any order. RecipientNameFormatter
 * and MessageDisplayer come from the current scope. A missing parameter raises a
 * DefinitionParameterException naming its type.
 */
package max;

import android.os.Handler;

import com.cysadex.im.frontend.textsender.TextSender;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TextSenderProvider extends Lambda implements Function2 {
    public static final TextSenderProvider INSTANCE = new TextSenderProvider();

    public TextSenderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        try {
            Scope definitionScope = (Scope) scope;
            ParametersHolder definitionParameters = (ParametersHolder) parameters;
            // Touches the class so its static state is initialised first
            Object companion = MessageSendController.Companion;
            // TextSender is checked first, so when both parameters are absent the error names
            // TextSender rather than Handler.
            Object senderValue = definitionParameters.getOrNull(Reflection.getOrCreateKotlinClass(TextSender.class));
            if (senderValue != null) {
                TextSender textSender = (TextSender) senderValue;
                Object handlerValue = definitionParameters.getOrNull(Reflection.getOrCreateKotlinClass(Handler.class));
                if (handlerValue != null) {
                    // Scope lookups run only after both parameters are present, so a call that
                    // lacks a parameter never resolves the formatter or the displayer.
                    return new MessageSendController(textSender, (Handler) handlerValue, (RecipientNameFormatter) definitionScope.get(Reflection.getOrCreateKotlinClass(RecipientNameFormatter.class), null, null), (MessageDisplayer) definitionScope.get(Reflection.getOrCreateKotlinClass(MessageDisplayer.class), null, null));
                }
                String message = TypeNames.appendTypeName(Handler.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            String message = TypeNames.appendTypeName(TextSender.class, StringBuilders.startWith("No value found for type '"), '\'');
            throw new DefinitionParameterException(message);
        } catch (Throwable error) {
            // Parameter errors and resolution errors reach the caller as they are, without
            // wrapping.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
