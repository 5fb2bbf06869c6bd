package max

import android.util.SparseIntArray

/**
 * Values the whole app reads: resourceVariants maps a string resource to the one to show in its
 * place (e.g. the IM-with-SMS wording when integrated SMS is on), or is null with none.
 */
object PhoneGlobals {
    @JvmStatic
    @Volatile
    var resourceVariants: SparseIntArray? = null

}
