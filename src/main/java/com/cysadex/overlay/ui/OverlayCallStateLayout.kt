/*
 * A RelativeLayout subclass with no behaviour of its own beyond the XML-inflation constructor.
 */
package com.cysadex.overlay.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class OverlayCallStateLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs)
