package kotlinx.android.synthetic.main.activity_learn_more_callback

import android.app.Activity
import android.widget.TextView
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R

// The views of layout activity_learn_more_callback, as the kotlinx synthetic plugin gave them to
// an activity: each property finds its view by id.

val Activity.learnMoreCallbackToolbar: MaxToolbar
    get() = findViewById<MaxToolbar>(R.id.learnMoreCallbackToolbar)!!

val Activity.learnMoreCallbackContent: TextView
    get() = findViewById<TextView>(R.id.learnMoreCallbackContent)!!
