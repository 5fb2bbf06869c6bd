package max

import androidx.activity.result.ActivityResultCallback

/**
 * Hears the answer to a PermissionRequestContract request. The kind picks what the target does:
 * 11, a settings screen (SettingsRefreshListener) reloads when anything was granted.
 */
class PermissionResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        LOG.log("Permission result (kind $kind): $result", 4)
        when (kind) {
            11 -> if (result.values.any { it }) {
                (target as SettingsRefreshListener).onSettingsRefresh(true)
            }
        }
    }

    companion object {
        private val LOG = Logger2(PermissionResultHandler::class.java)
    }
}
