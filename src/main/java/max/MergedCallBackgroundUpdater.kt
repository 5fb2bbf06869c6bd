/*
 * Without a contact photo the view gets the circular avatar background. Otherwise its end margin
 * is zeroed, which requires RelativeLayout params.
 */
package max

import android.view.View
import android.widget.RelativeLayout
import com.cysadex.cp.SonicNet_724.R

class MergedCallBackgroundUpdater(
    private val hasContact: Boolean,
    private val view: View
) {
    fun update() {
        if (!hasContact) view.setBackgroundResource(R.drawable.circle_image_avatar) else
            (view.layoutParams as RelativeLayout.LayoutParams).marginEnd = 0

    }
}
