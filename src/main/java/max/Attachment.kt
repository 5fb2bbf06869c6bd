package max

import java.io.File

/** A message's body as stored on the device: the voicemail's audio or the fax's image. */
class Attachment(val messageId: Long, val file: File, val mimeType: String)
