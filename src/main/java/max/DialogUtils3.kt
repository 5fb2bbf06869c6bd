package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.context.GlobalContext

/** Whether the brand offers the tutorials. */
object DialogUtils3 {
    @JvmStatic
    fun hasTutorials(): Boolean = GlobalContext.get().get<Context>().resources.getBoolean(R.bool.BRAND_SHOW_TUTORIALS)
}
