package com.cysadex.settings.frontend

import android.content.Context
import android.preference.PreferenceCategory
import android.util.AttributeSet

/** A category of developer settings that only applies while the softphone (VoIP) is enabled; the screen removes it otherwise. */
@Suppress("DEPRECATION")
class SoftphoneAwarePreferenceCategory @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PreferenceCategory(context, attrs)
