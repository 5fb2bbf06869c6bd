package max;

import com.cysadex.call.frontend.BaseCallActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs (on the call screen's main scope) once a call's contact details are stored: the screen
 * shows them in the views of the call's role (active, held or merged).
 */
public final class StoreContactJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ContactDetails details;
    public final BaseCallActivity activity;
    public final CallLookup.Call call;

    public StoreContactJob(ContactDetails details, BaseCallActivity activity, CallLookup.Call call, Continuation<?> completion) {
        this.details = details;
        this.activity = activity;
        this.call = call;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (!activity.isFinishing()) {
            activity.updateContactDetails(call);
        }
        return Unit.INSTANCE;
    }
}
