/*
 * Gives an activity typed access to the advanced calling-mode screen's views, and each read
 * searches the view tree again. Each getter casts the found view to its declared type and asserts
 * it is non-null. Reading one before setContentView with this layout, or on an activity showing
 * another layout, therefore throws instead of returning null.
 */
package kotlinx.android.synthetic.main.activity_calling_mode_advanced_options

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R

// The views of layout activity_calling_mode_advanced_options, as the kotlinx synthetic plugin
// gave them to an activity: each property finds its view by id.

val Activity.callingModeAdvancedOptionsToolbar: MaxToolbar
    get() = findViewById<MaxToolbar>(R.id.callingModeAdvancedOptionsToolbar)!!

/**
 * Each radio button is its own lookup, so code that reads all four does four searches of the view
 * tree.
 */
val Activity.callingModeAdvancedOptionsVoip: RadioButton
    get() = findViewById<RadioButton>(R.id.callingModeAdvancedOptionsVoip)!!

val Activity.callingModeAdvancedOptionsMobile: RadioButton
    get() = findViewById<RadioButton>(R.id.callingModeAdvancedOptionsMobile)!!

val Activity.callingModeAdvancedOptionsCallback: RadioButton
    get() = findViewById<RadioButton>(R.id.callingModeAdvancedOptionsCallback)!!

val Activity.callingModeAdvancedOptionsAsk: RadioButton
    get() = findViewById<RadioButton>(R.id.callingModeAdvancedOptionsAsk)!!

/**
 * Typed only as View, so callers reach only View members here; anything more specific needs a
 * cast.
 */
val Activity.callbackNumbersSetting: View
    get() = findViewById<View>(R.id.callbackNumbersSetting)!!

val Activity.defaultCallbackNumberSetting: View
    get() = findViewById<View>(R.id.defaultCallbackNumberSetting)!!

val Activity.callingModeAdvancedOptionsDescription: TextView
    get() = findViewById<TextView>(R.id.callingModeAdvancedOptionsDescription)!!

val Activity.callingModeAdvancedOptionsCallbackAllowedWrapper: LinearLayout
    get() = findViewById<LinearLayout>(R.id.callingModeAdvancedOptionsCallbackAllowedWrapper)!!

val Activity.callingModeAdvancedOptionsRadioButtonsAndHeadingWrapper: LinearLayout
    get() = findViewById<LinearLayout>(R.id.callingModeAdvancedOptionsRadioButtonsAndHeadingWrapper)!!
