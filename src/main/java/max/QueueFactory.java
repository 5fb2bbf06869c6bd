/*
 * Creates a new CallQueue from two scope-resolved collaborators, a CallJumpTargetProvider and a
 * PresenceModel, looked up in that order with no qualifier. CallManagerFactory and ReceiverFactory
 * resolve the same CallJumpTargetProvider type.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class QueueFactory extends Lambda implements Function2 {
    public static final QueueFactory INSTANCE = new QueueFactory();

    public QueueFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new CallQueue((CallJumpTargetProvider) single.get(Reflection.getOrCreateKotlinClass(CallJumpTargetProvider.class), null, null), (PresenceModel) single.get(Reflection.getOrCreateKotlinClass(PresenceModel.class), null, null));
    }
}
