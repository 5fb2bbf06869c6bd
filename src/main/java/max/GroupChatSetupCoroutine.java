/*
 * Suspend lambda that picks the recipients for setting up a group chat. When useMemberList is
 * false and a member list was given, it returns those members as a Recipient array. Otherwise it
 * fetches the conversation for the activity's first conversation id from the IM service. create
 * builds a fresh copy with the same captured values, and invoke runs that copy at once.
 */
package max;

import com.cysadex.im.frontend.conversation.IMActivity;

import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.cysadex.im.frontend.conversation.IMActivity$setupGroupChatConversation$2",
        f = "IMActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GroupChatSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean useMemberList;

    public final List<Recipient> members;

    public final IMActivity activity;

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows before any work if the value passed to this step is a failure result.
        ResultKt.throwOnFailure(value);
        if (!useMemberList) {
            Collection members = this.members;
            if (members != null) {
                return (Recipient[])members.toArray(new Recipient[0]);
            }
        }
        IMActivity activity = this.activity;
        Logger2 logger = IMActivity.logger;
        // Also reached when useMemberList is true or members is null; the activity must hold at
        // least one conversation id, or indexing [0] throws.
        return activity.getImService().getConversation(this.activity.getConversationIds()[0]);
    }

    public GroupChatSetupCoroutine(boolean useMemberList, List<Recipient> members, IMActivity activity, Continuation<? super GroupChatSetupCoroutine> completion) {
        super(2, (Continuation) completion);
        this.useMemberList = useMemberList;
        this.members = members;
        this.activity = activity;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>)(Continuation) new GroupChatSetupCoroutine(useMemberList, members, activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GroupChatSetupCoroutine)(Object) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
