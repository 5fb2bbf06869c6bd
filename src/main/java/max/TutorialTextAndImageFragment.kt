/*
 * Shows one tutorial page with a title, an intro, an image and an optional service provider logo.
 * newInstance packs these into the fragment arguments, onCreate reads them back into fields, and
 * onCreateView copies the fields into the inflated layout. Because the values live in the
 * arguments, they are still there when the fragment is recreated.
 */
package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.BaseScreenFragment as BaseFragment

class TutorialTextAndImageFragment : BaseFragment() {

    private var title: String? = null
    private var intro: String? = null
    private var imageResId = 0
    private var showLogo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Without arguments the fields keep their defaults: null text, image resource 0 and no
        // logo.
        if (arguments != null) {
            title = arguments.getString("title")
            intro = arguments.getString("intro")
            imageResId = arguments.getInt("image_res_id")
            showLogo = arguments.getBoolean("logo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.tutorial_text_and_image, container, false)
        // Only the title is parsed as HTML; the intro is set as plain text.
        view.findViewById<TextView>(R.id.tutorial_title)!!.text = HtmlText.fromHtml(title)
        view.findViewById<TextView>(R.id.tutorial_intro)!!.text = intro
        view.findViewById<ImageView>(R.id.tutorial_image)!!.setImageResource(imageResId)
        // When showLogo is false the logo is removed from the layout, not just hidden.
        view.findViewById<View>(R.id.serviceProviderLogo)!!.visibility = if (!showLogo) {
            View.GONE
        } else {
            View.VISIBLE
        }
        return view
    }

    companion object {
        val LOG = Logger2(TutorialTextAndImageFragment::class.java)

        /**
         * Use this instead of the constructor so the values are stored under the keys that
         * onCreate reads.
         */
        fun newInstance(
            title: String?,
            intro: String?,
            imageResId: Int,
            showServiceProviderLogo: Boolean
        ): TutorialTextAndImageFragment {
            val fragment = TutorialTextAndImageFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("intro", intro)
            args.putInt("image_res_id", imageResId)
            args.putBoolean("logo", showServiceProviderLogo)
            fragment.arguments = args
            return fragment
        }
    }
}
