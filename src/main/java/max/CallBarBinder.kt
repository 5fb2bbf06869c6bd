package max

import android.widget.ImageView
import android.widget.TextView

/** The views a call bar shows its far end in: name, picture and the initials shown without one. */
class CallBarBinder(
    @JvmField val nameView: TextView?,
    @JvmField val pictureView: ImageView?,
    @JvmField val initialsView: TextView?,
    @JvmField val kind: Int
)
