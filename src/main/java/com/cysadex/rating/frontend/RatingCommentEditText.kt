/*
 * An edit text that moves focus off itself and onto the comment fragment's root layout when the
 * back key is released, before the input method sees the key. The listener only switches this on
 * and gives the route to the fragment. The key event always goes on to the superclass.
 */
package com.cysadex.rating.frontend

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.cp.SonicNet_724.R
import max.CommentRatingFragment
import max.DispatchingCallback
import max.OnEditTextImeBackListener

class RatingCommentEditText : TextInputEditText {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var backListener: OnEditTextImeBackListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (backListener != null) {
                    // The listener must be a DispatchingCallback whose target is a
                    // CommentRatingFragment with a view, or these casts and the !! throw.
                    val commentFragment = (backListener as DispatchingCallback).target as CommentRatingFragment
                    this.clearFocus()
                    val rootLayout:LinearLayout = commentFragment.getView()!!
                            .findViewById<LinearLayout>(R.id.comment_fragment_root)
                    rootLayout.requestFocus()
                }
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setOnEditTextImeBackListener(listener: OnEditTextImeBackListener?){
        backListener = listener
    }
}
