package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R

/** Empty space under the last part of a scrolling form, so it can scroll clear of the buttons. */
class PaddingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_padding, container, false)
}
