package kotlinx.android.synthetic.main.fragment_favourites

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.util.frontend.ContextMenuRecyclerView

// The views of layout fragment_favourites, as the kotlinx synthetic plugin gave them to a
// fragment: each property finds its view by id in the fragment's view.

val Fragment.header: TextView
    get() = requireView().findViewById<TextView>(R.id.header)!!

val Fragment.tv_empty_favourites: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_empty_favourites)!!

val Fragment.barrier: Barrier
    get() = requireView().findViewById<Barrier>(R.id.barrier)!!

val Fragment.rv_contacts_favourites: ContextMenuRecyclerView
    get() = requireView().findViewById<ContextMenuRecyclerView>(R.id.rv_contacts_favourites)!!

val Fragment.border: View
    get() = requireView().findViewById<View>(R.id.border)!!
