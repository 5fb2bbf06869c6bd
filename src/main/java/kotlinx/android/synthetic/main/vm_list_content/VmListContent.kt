package kotlinx.android.synthetic.main.vm_list_content

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysadex.cp.SonicNet_724.R

// The views of layout vm_list_content, as the kotlinx synthetic plugin gave them to a fragment:
// each property finds its view by id in the fragment's view.

val Fragment.swipeRefresh: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!

val Fragment.initVMContainer: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.initVMContainer)!!

val Fragment.initVmCallButton: Button
    get() = requireView().findViewById<Button>(R.id.initVmCallButton)!!

val Fragment.listContainer: View?
    get() = view?.findViewById<View>(R.id.listContainer)

val Fragment.progressContainer: View?
    get() = view?.findViewById<View>(R.id.progressContainer)

val Fragment.emptyView: TextView?
    get() = view?.findViewById<TextView>(R.id.emptyView)

val Fragment.listView: ListView
    get() = requireView().findViewById<ListView>(android.R.id.list)!!
