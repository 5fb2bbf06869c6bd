package com.cysadex.common.frontend

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.Logger2 as Logger
import max.Styleable

/**
 * Provides a simple implementation of a combined checkbox and text view, with a whole view clickable
 * area
 */
class TextAndCheckboxView : RelativeLayout, Checkable {
  private val checkBox: CheckBox
  private val titleView: TextView
  private val subtitleView: TextView
  private val iconView: ImageView

  /**
   * Set the checkbox title. Does nothing when null.
   *
   * @param title String to set checkbox title
   */
  private fun setCheckboxTitle(title: String?) {
    // These setters only ever show a view. A null argument leaves the current text and visibility
    // as they are, so they never hide anything.
    if (title != null) {
      titleView.text = title
      titleView.visibility = View.VISIBLE
    }
  }

  /**
   * Set the checkbox subtitle. Does nothing when null.
   *
   * @param subtitle String to set checkbox subtitle
   */
  private fun setCheckboxSubtitle(subtitle: String?) {
    if (subtitle != null) {
      subtitleView.text = subtitle
      subtitleView.visibility = View.VISIBLE
    }
  }

  /**
   * Set the checkbox icon. Does nothing when null.
   *
   * @param drawable Drawable to set checkbox icon
   */
  private fun setCheckboxIcon(drawable: Drawable?) {
    if (drawable != null) {
      iconView.setImageDrawable(drawable)
      iconView.visibility = View.VISIBLE
    }
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    View.inflate(context, R.layout.text_and_checkbox_view, this)

    // The checkbox id comes from a different R class than the other ids, so the layout must
    // declare it under that id. A missing view makes the cast throw.
    checkBox = this.findViewById<View>(us.zoom.videomeetings.R.id.checkbox) as CheckBox
    titleView = this.findViewById<View>(R.id.checkbox_title) as TextView
    subtitleView = this.findViewById<View>(R.id.checkbox_subtitle) as TextView
    iconView = this.findViewById<View>(R.id.checkbox_icon) as ImageView

    val typedArray = context.obtainStyledAttributes(attrs, Styleable.TextAndCheckboxView)

    // The indices must match the attribute order in Styleable.TextAndCheckboxView: 2 is checked
    // (default false), 1 is title, 0 is subtitle. This constructor never sets an icon.
    checkBox.isChecked = typedArray.getBoolean(2, false)
    setCheckboxTitle(typedArray.getString(1))
    setCheckboxSubtitle(typedArray.getString(0))

    typedArray.recycle()
  }

  constructor(
    context: Context,
    title: String?,
    subtitle: String?,
    icon: Drawable?
  ) : super(context) {
    View.inflate(context, R.layout.text_and_checkbox_view, this)

    checkBox = this.findViewById<View>(us.zoom.videomeetings.R.id.checkbox) as CheckBox
    titleView = this.findViewById<View>(R.id.checkbox_title) as TextView
    subtitleView = this.findViewById<View>(R.id.checkbox_subtitle) as TextView
    iconView = this.findViewById<View>(R.id.checkbox_icon) as ImageView

    setCheckboxTitle(title)
    setCheckboxSubtitle(subtitle)
    setCheckboxIcon(icon)
    // Divider is not used in this class
    findViewById<View>(R.id.checkbox_divider).visibility = View.GONE
  }

  /**
   * Checked state is held only by the inner CheckBox.
   */
  override fun setChecked(checked: Boolean) {
    checkBox.isChecked = checked
  }

  override fun toggle() {
    checkBox.toggle()
  }

  override fun isChecked(): Boolean {
    return checkBox.isChecked
  }

  /**
   * The listener goes to the clickable area inside the layout, not to this view.
   */
  override fun setOnClickListener(listener: View.OnClickListener?) {
    findViewById<View>(R.id.checkbox_clickable_area).setOnClickListener(listener)
  }

  companion object {
    private val logger = Logger(TextAndCheckboxView::class.java)
  }
}
