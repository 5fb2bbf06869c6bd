package max

import com.google.android.material.textfield.TextInputEditText

/** A screen with a search field that its list fragments filter by. */
interface SearchInputProvider {
    fun getSearchInput(): TextInputEditText
}
