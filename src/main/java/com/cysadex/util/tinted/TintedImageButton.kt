package com.cysadex.util.tinted

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ImageViewCompat

/** An image button whose drawable takes a tint (like TintedImageView). */
open class TintedImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /** Sets the tint of the drawable; null removes it. */
    fun setTint(colors: ColorStateList?) {
        ImageViewCompat.setImageTintList(this, colors)
    }
}
