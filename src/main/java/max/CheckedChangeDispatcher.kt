package max

import android.widget.CompoundButton

/**
 * A checked-change listener that hands the change to [target]; [code] tells the handlers apart.
 * 0: the basic call manager page's "allow priority callers" box.
 */
class CheckedChangeDispatcher(private val target: Any, private val code: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (code) {
            0 -> (target as BcmFragment).sendBcmSettings(null, isChecked, null)
        }
    }
}
