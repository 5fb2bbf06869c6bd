package max

import com.google.android.material.textfield.TextInputEditText

/** A screen that asks for permissions for what it shows. */
interface PermissionsCallback {

    /** The screen shown now (for permission analytics), null when none applies. */
    fun getCurrentCallType(): CallerType?

    /** The permissions asked for were checked; hasPermission says whether they were granted. */
    fun onPermissionsChecked(hasPermission: Boolean)

    /** The screen's search field, if it has one. */
    fun getSearchEditText(): TextInputEditText? = null
}
