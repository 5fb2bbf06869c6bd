package max

import android.os.Bundle
import androidx.fragment.app.Fragment

/** A copy of a screen's state (its arguments) taken at one moment; later changes don't reach it. */
class StateSnapshot(val values: Bundle)

/** Reads the state of [fragment]. */
class StateHolder(private val fragment: Fragment) {
    fun snapshot(): StateSnapshot = StateSnapshot(fragment.arguments?.let { Bundle(it) } ?: Bundle())
}

/** The holder of this fragment's state. */
fun Fragment.stateHolder(): StateHolder = StateHolder(this)
