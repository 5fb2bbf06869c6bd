package kotlinx.android.synthetic.main.chat_list

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R

// The views of layout chat_list, as the kotlinx synthetic plugin gave them to a fragment:
// each property finds its view by id in the fragment's view.

val Fragment.placeholderImage: ImageView
    get() = requireView().findViewById<ImageView>(R.id.placeholderImage)!!

val Fragment.placeholderText: TextView
    get() = requireView().findViewById<TextView>(R.id.placeholderText)!!

val Fragment.loadingSpinner: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.loadingSpinner)!!
