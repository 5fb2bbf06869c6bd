package max

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/** The views of call_quality that the call quality screen uses. */
class CallQualityBinding(
    val root: RelativeLayout,
    val callBackButton: ImageView,
    val callBackButtonText: TextView,
    val problemDescription: TextView,
    val problemGraphic: ImageView
)
