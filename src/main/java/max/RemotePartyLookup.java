package max;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a new call starts to name its remote party: it looks the dialed number up in the
 * phone book and hands the name to the call (TrackedCall.u).
 */
public final class RemotePartyLookup implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final TrackedCall call;

    public RemotePartyLookup(TrackedCall call, Continuation<?> completion) {
        this.call = call;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        String name = ((CallerNameRepository) call.callRoutingHelper.getValue()).lookupName(call.dialedNumber);
        if (!name.isEmpty() && !name.equals(call.dialedNumber)) {
            call.u(call.contactInfo, name);
        }
        return Unit.INSTANCE;
    }
}
