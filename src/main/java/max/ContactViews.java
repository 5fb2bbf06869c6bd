package max;

import android.widget.ImageView;
import android.widget.TextView;

/** The views one contact is shown in on the call screen; any may be null (not in that layout). */
public final class ContactViews {

    public final TextView name;
    public final TextView number;
    public final ImageView picture;
    public final TextView initials;

    public ContactViews(TextView name, TextView number, ImageView picture, TextView initials) {
        this.name = name;
        this.number = number;
        this.picture = picture;
        this.initials = initials;
    }
}
