package max;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Told whether a message row's contact picture showed a photo: the picture frame shows the photo,
 * else the initials.
 */
public final class ContactPhotoCallback extends Lambda implements Function1 {
    public final MessageListAdapter.ViewHolder holder;

    public ContactPhotoCallback(MessageListAdapter.ViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object photoShown) {
        boolean hasPhoto = (Boolean) photoShown;
        MessageListAdapter.ViewHolder holder = this.holder;
        if (holder.contactPictureContainer != null) {
            ViewBinder.setHasPhoto(holder.contactPictureContainer, hasPhoto);
        }
        if (holder.contentLabel != null) {
            holder.contentLabel.setVisibility(hasPhoto ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
