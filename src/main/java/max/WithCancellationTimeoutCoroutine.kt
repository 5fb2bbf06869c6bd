/*
 * Runs block in a child job. After a fixed minute it cancels the job if unfinished and marks the
 * upload as failed; the call returns only after that minute has passed.
 */
package max

import com.cysadex.settings.frontend.ReportAProblemActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ReportAProblemActivity.withCancellationTimeout(block: suspend () -> Unit) {
    coroutineScope {
        val job = launch {
            block()
        }
        // Give the job one minute to finish.
        delay(60000L)
        if (!job.isCompleted) {
            job.cancel()
            ReportAProblemActivity.LOG.log("Upload timed out", 4)
            uploadErrorFlag = 1
            setUploadState(true)
        }
    }
}
