package max;

import android.view.View;

import com.cysadex.call.frontend.BaseCallActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that sets the merged-call avatar background: looks the looked-up contact's
 * number up among the device contacts (MergedCallAvatarUpdater) and shows whether one has a photo.
 */
public final class MergedCallAvatarJob implements Function2<Object, Continuation<Object>, Object> {
    public final ContactDetails contact;
    public final BaseCallActivity activity;
    public final View view;

    public MergedCallAvatarJob(ContactDetails contact, BaseCallActivity activity, View view, Continuation<?> completion) {
        this.contact = contact;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        CallBarTask task = null;
        if (contact != null) {
            task = new CallBarTask() {
            };
            task.displayName = contact.displayName;
            task.address = contact.getRawNumber();
            task.number = contact.getRawNumber();
        }
        return new MergedCallAvatarUpdater(task, activity, view).update(continuation);
    }
}
