package com.cysadex.util.tinted

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

/**
 * An image view whose drawable is tinted with the colour given by app:tint (an ImageView
 * attribute), keeping the tint when the image or its state changes.
 */
open class TintedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Sets the tint of the drawable; null removes it. */
    fun setTint(colors: ColorStateList?) {
        ImageViewCompat.setImageTintList(this, colors)
    }
}
