package max

import com.cysadex.cp.SonicNet_724.R

/**
 * The attributes DTMFButtonView reads from its layout tag, in index order: 0 textless, 1 the text
 * line, 2 the shown label, 3 the key value.
 */
object DTMFButtonStyleable {
    @JvmField
    val ATTRS: IntArray = R.styleable.DTMFButtonView
}
