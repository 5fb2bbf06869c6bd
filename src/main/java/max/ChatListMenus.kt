package max

import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder

/** Context menus show their items as text only. */
fun Menu.hideIcon() {
    if (this is MenuBuilder) {
        setOptionalIconsVisible(false)
    }
}
