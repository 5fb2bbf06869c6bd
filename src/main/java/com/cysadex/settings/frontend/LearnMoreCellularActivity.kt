/*
 * Shows a screen that explains cellular calls. It sets the layout and toolbar title, fills the
 * outgoing-calls text from a string resource formatted with the brand name, and then watches the
 * view model's state.
 */
package com.cysadex.settings.frontend

import android.os.Bundle
import com.cysadex.cp.SonicNet_724.R
import kotlinx.android.synthetic.main.activity_learn_more_cellular.*
import max.BaseActivity
import max.CallerType
import max.CellularViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity to show educational information to the user about cellular calls.
 */
class LearnMoreCellularActivity : BaseActivity() {
    override val screen = CallerType.EDUCATION_LEARN_MORE_CELLULAR

    private val viewModel by viewModel<CellularViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_more_cellular)

        learnMoreCellularToolbar.setTitleRes(this, R.string.learn_more_cellular_activity_title, 2)

        // Inside with, this is the brand name, which becomes the format argument of the
        // outgoing-content string.
        learnMoreCellularOutgoingText.text = with(getString(R.string.BRAND_NAME)){
            getString(R.string.learn_more_cellular_outgoing_content, this)
        }

        // Each state change delivered while this activity is active triggers the view model's
        // update.
        viewModel.state.observe(this) {
            viewModel.update()
        }
    }
}
