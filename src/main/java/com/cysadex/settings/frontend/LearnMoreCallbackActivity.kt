/*
 * Shows a screen that explains callback calls. It sets the layout, gives the toolbar its title,
 * and fills the content text from a string resource with the brand name put in.
 */
package com.cysadex.settings.frontend

import android.os.Bundle
import com.cysadex.cp.SonicNet_724.R
import kotlinx.android.synthetic.main.activity_learn_more_callback.*
import max.BaseActivity
import max.CallerType

/**
 * The activity to show educational information to the user about callback.
 */
class LearnMoreCallbackActivity : BaseActivity() {
    override val screen = CallerType.EDUCATION_LEARN_MORE_CALLBACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, since the toolbar and content views are looked up from it.
        setContentView(R.layout.activity_learn_more_callback)

        learnMoreCallbackToolbar.setTitleRes(this, R.string.learn_more_callback_activity_title, 2)

        learnMoreCallbackContent.run {
            val brand = getString(R.string.BRAND_NAME)
            text = getString(R.string.learn_more_callback_content, brand)
        }
    }
}
