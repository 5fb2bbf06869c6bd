/*
 * Continuation that holds suspended state for IMActivity's one-to-one conversation setup between
 * resumptions. It keeps contact, activity and conversation references in fields across suspension
 * points.
 */
package max;

import com.cysadex.im.frontend.conversation.IMActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.cysadex.im.frontend.conversation.IMActivity",
    f = "IMActivity.kt",
    l = { 145, 188 },
    m = "setupOneToOneWithContactConversation"
)
public final class SetupOneToOneContinuation extends ContinuationImpl {
    public int labelState;

    public Object contactRef;

    public IMActivity activityRef;

    public Object conversationRef;

    public final IMActivity activity;

    public SetupOneToOneContinuation(IMActivity iMActivity,
                                     Continuation<? super SetupOneToOneContinuation> continuation2) {
        super((Continuation) continuation2);
        this.activity = iMActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.contactRef = result;
        // Setting the sign bit of the label before re-entering showOneToOneChat with this object
        // marks the call as a resumption of its own continuation rather than a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return IMActivity.showOneToOneChat(this.activity, this);
    }
}
