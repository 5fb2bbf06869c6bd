package max;

import com.cysadex.im.frontend.conversation.IMActivity;

import java.util.Collection;
import java.util.List;

@hn0(
        c = "com.cysadex.im.frontend.conversation.IMActivity$setupGroupChatConversation$2",
        f = "IMActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GroupChatSetupCoroutine extends k05 implements pm1 {

    public final boolean useMemberList;

    public final List<Recipient> members;

    public final IMActivity activity;

    // Returns one of two types. It is a Recipient array when useMemberList is false and members is
    // non-null, else the conversation for the first conversation id.
    @Override
    public final Object invokeSuspend(Object value) {
        in0.O(value);
        if (!useMemberList) {
            Collection members = this.members;
            if (members != null) {
                return (Recipient[])members.toArray(new Recipient[0]);
            }
        }
        IMActivity activity = this.activity;
        Logger2 logger = IMActivity.logger;
        // Needs at least one conversation id; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return activity.getImService().getConversation(this.activity.getConversationIds()[0]);
    }

    public GroupChatSetupCoroutine(boolean useMemberList, List<Recipient> members, IMActivity activity, vh0<? super GroupChatSetupCoroutine> completion) {
        super(2, (vh0) completion);
        this.useMemberList = useMemberList;
        this.members = members;
        this.activity = activity;
    }

    @Override
    public final vh0<hd5> create(Object value, vh0<?> completion) {
        return (vh0<hd5>)(vh0) new GroupChatSetupCoroutine(useMemberList, members, activity, (vh0) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GroupChatSetupCoroutine)(Object) create((pi0)scope, (vh0)continuation)).invokeSuspend(hd5.a);
    }
}
