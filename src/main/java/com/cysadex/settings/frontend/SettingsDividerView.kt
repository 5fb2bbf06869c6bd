/*
 * A View subclass with no added behaviour, built from XML attributes.
 */
package com.cysadex.settings.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SettingsDividerView(context: Context, attr: AttributeSet) : View(context, attr)
