package max

import android.net.Uri

/** Where a message's audio is played from: its stored file, or the server's stream. */
class PlaybackSource(@JvmField val uri: Uri?, @JvmField val streaming: Boolean)
