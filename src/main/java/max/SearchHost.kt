package max

import com.google.android.material.textfield.TextInputEditText

/**
 * A screen with a search box that its fragments read their search text from.
 */
interface SearchHost {
    fun searchEditText(): TextInputEditText
}
