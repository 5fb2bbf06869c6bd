package max

import android.widget.ImageView
import android.widget.TextView

/** The views a call bar shows its far end in: name, picture and the initials shown without one. */
class CallBarBinder(
    @JvmField val nameView: TextView?,
    @JvmField val pictureView: ImageView?,
    @JvmField val initialsView: TextView?,
    @JvmField val kind: Int
) {
    /** The number's own view, in the answer screens' form. */
    var numberView: TextView? = null
        private set

    /** The answer screens' form: name, number, picture and initials views (the waiting screen's status line as the number's). */
    constructor(nameView: TextView?, numberView: TextView?, pictureView: ImageView?, initialsView: TextView?) :
        this(nameView, pictureView, initialsView, 0) {
        this.numberView = numberView
    }
}
