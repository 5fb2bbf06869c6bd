package max

/**
 * Hears the answer screen's accept or decline track: the drag starting, the handle coming back
 * (reset) and the drag completed. The track reports through LifecycleCallbacks (stop is the
 * reset, destroy the completion).
 */
interface DragTrackListener : LifecycleCallbacks {
    fun onReset()

    fun onCompleted()

    override fun onStop() = onReset()

    override fun onDestroy() = onCompleted()
}
