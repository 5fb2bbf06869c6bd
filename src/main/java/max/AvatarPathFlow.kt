package max

import android.widget.ImageView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/** The user's avatar path as it changes; "noAvatarPath" while there is none. */
class AvatarPathFlow(private val state: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        state.collect { path -> collector.emit(if (path.isNullOrEmpty()) NO_AVATAR_PATH else path) }
    }

    companion object {
        const val NO_AVATAR_PATH = "noAvatarPath"
    }
}

/** Shows an image file. */
fun ImageView.loadFromFile(file: File) {
    ViewBinder.bind(this, file)
}
