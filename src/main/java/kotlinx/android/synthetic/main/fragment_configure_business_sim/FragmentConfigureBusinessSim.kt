package kotlinx.android.synthetic.main.fragment_configure_business_sim

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R

// The views of layout fragment_configure_business_sim, as the kotlinx synthetic plugin gave them
// to a fragment: each property finds its view by id in the fragment's view.

val Fragment.backButton: View
    get() = requireView().findViewById<View>(R.id.backButton)!!

val Fragment.title: TextView
    get() = requireView().findViewById<TextView>(R.id.title)!!

val Fragment.yesButtonSecondary: TextView
    get() = requireView().findViewById<TextView>(R.id.yesButtonSecondary)!!

val Fragment.usingBusinessSimButton: View
    get() = requireView().findViewById<View>(R.id.usingBusinessSimButton)!!

val Fragment.notUsingBusinessSimButton: View
    get() = requireView().findViewById<View>(R.id.notUsingBusinessSimButton)!!
