package com.cysadex.util

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import max.Logger2

/**
 * The login screens' password field: a text input layout whose edit text holds the password.
 */
class LoginPasswordTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    /** Whether the field holds a remembered password (set by setSavedPassword). */
    var hasSavedPassword = false

    /** Fills in the remembered password, the cursor after it. */
    fun setSavedPassword(password: String?) {
        hasSavedPassword = !password.isNullOrEmpty()
        editText?.let {
            it.setText(password)
            it.setSelection(it.text.length)
        }
    }

    companion object {
        @JvmField
        val LOG = Logger2(LoginPasswordTextInputLayout::class.java)
    }
}
