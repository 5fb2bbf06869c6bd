package max

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for several runtime permissions at once; the result maps each permission to whether it
 * was granted. Null names in the input are skipped.
 */
class PermissionRequestContract : ActivityResultContract<Array<String?>, Map<String, Boolean>>() {
    private val delegate = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String?>): Intent =
        delegate.createIntent(context, input.filterNotNull().toTypedArray())

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> =
        delegate.parseResult(resultCode, intent)
}
