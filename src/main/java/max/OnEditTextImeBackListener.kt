package max

/** Told when the back key is released in a text field before the keyboard handles it. */
fun interface OnEditTextImeBackListener {
    fun onImeBack()
}
