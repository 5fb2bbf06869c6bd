package max

/** Told which page a pager now shows. */
fun interface PageSelectionListener {
    fun onPageSelected(position: Int)
}
