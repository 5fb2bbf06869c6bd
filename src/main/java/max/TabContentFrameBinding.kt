package max

import android.widget.ImageView
import android.widget.RelativeLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.util.frontend.NoSwipePager
import com.cysadex.main.frontend.BrandedBottomNavigation

/** The views of tab_content_frame that the add-call screen uses. */
class TabContentFrameBinding(
    val root: RelativeLayout,
    val bottomNavigation: BrandedBottomNavigation,
    val searchToolbar: SearchToolbarBinding,
    val searchIcon: ImageView,
    val toolbar: MaxToolbar,
    val viewPager: NoSwipePager
)
