package kotlinx.android.synthetic.main.activity_learn_more_cellular

import android.app.Activity
import android.widget.TextView
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R

// The views of layout activity_learn_more_cellular, as the kotlinx synthetic plugin gave them to
// an activity: each property finds its view by id.

val Activity.learnMoreCellularToolbar: MaxToolbar
    get() = findViewById<MaxToolbar>(R.id.learnMoreCellularToolbar)!!

val Activity.learnMoreCellularOutgoingText: TextView
    get() = findViewById<TextView>(R.id.learnMoreCellularOutgoingText)!!
