package max

import androidx.annotation.StringRes

/** The fixed texts of a call manager options page: its title and the banner introducing it. */
data class ScreenConfig(@StringRes val titleRes: Int, @StringRes val introRes: Int)
