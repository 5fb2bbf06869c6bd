/*
 * Binds the answer screen's layout to typed fields. inflate builds the root view, then finds the
 * caller-information and drag-track sub-layouts and binds each. IncomingCallDragTrackBinding casts
 * its two children to DragTrack. A missing view stops binding with a NullPointerException that
 * names the resource.
 */
package com.cysadex.cp.SonicNet_724.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cysadex.call.frontend.DragTrack
import com.cysadex.cp.SonicNet_724.R
import max.AppUtils
import max.CallerInformationBinding

/** The answer screen's views (single_call_answer_activity), as view binding generates them. */
class SingleCallAnswerActivityBinding private constructor(
    private val root: View,
    @JvmField val callerInformation: CallerInformationBinding,
    @JvmField val incomingCallDragTrack: IncomingCallDragTrackBinding
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SingleCallAnswerActivityBinding {
            // The layout is inflated with no parent and is not attached, so the caller must put
            // getRoot() on screen itself.
            val view = inflater.inflate(R.layout.single_call_answer_activity, null, false)
            return SingleCallAnswerActivityBinding(view,
                CallerInformationBinding.bind(required(view, R.id.callerInformation)),
                IncomingCallDragTrackBinding.bind(required(view, R.id.incomingCallDragTrack)))
        }

        /**
         * This lookup is shared by both bindings. A null result becomes a NullPointerException
         * naming the id, so a layout that lacks an id fails at bind time.
         */
        internal fun required(view: View, id: Int): View = AppUtils.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

/** The answer and decline tracks (incoming_call_drag_track). */
class IncomingCallDragTrackBinding private constructor(
    private val root: View,
    @JvmField val answerTrack: DragTrack,
    @JvmField val declineTrack: DragTrack
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * The casts throw ClassCastException if either track in the layout is not a DragTrack.
         */
        @JvmStatic
        fun bind(view: View): IncomingCallDragTrackBinding = IncomingCallDragTrackBinding(view,
            SingleCallAnswerActivityBinding.required(view, R.id.answerTrack) as DragTrack,
            SingleCallAnswerActivityBinding.required(view, R.id.declineTrack) as DragTrack)
    }
}
