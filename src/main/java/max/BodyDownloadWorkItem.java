/*
 * Repeatedly picks one message whose body has not been downloaded and hands its cursor to the
 * session's body fetcher, until nothing is left or the session stops being active. A priority
 * message ID on the session is tried first. It is dropped if it is missing from the store, its
 * body is already downloaded, or its deleted or undeleted flag is nonzero. Otherwise, when account
 * settings and the current policy allow, the newest matching message is chosen. While the fetch
 * runs, downloadingMessageId holds that ID under downloadLock.
 */
package max;

import android.database.Cursor;

import java.io.InterruptedIOException;
import org.koin.core.component.KoinScopeComponent;

/*
 * Collects bodies of messages
 */
public final class BodyDownloadWorkItem extends WorkItem
{
    public BodyDownloadWorkItem(final MailSession session) {
        super(session, "GetBodiesWorkItem", 4L, 0L);
    }
    
    @Override
    public final long execute() throws WorkAbortedException, WorkFailedException {
        final MailSession session = this.session;
        session.logger.log("Download message bodies", 4);
        while (session.active) {
            Cursor cursor = null;
            try {
                // Resolve the download policy from the session's own scope, or from the root scope
                final DownloadPolicy policy = ((DownloadPolicyProvider) ((Object) session instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) (Object) session).getScope() : session.getKoin().registry.root)
                        .get(KotlinClasses.of(DownloadPolicyProvider.class), null, null)).currentPolicy();
                // -1 means there is no priority message.
                long messageId = session.priorityMessageId;
                if (messageId != -1L) {
                    session.logger.log("There's a priority message (ID=" + messageId + ")", 4);
                    cursor = session.getMessageStore().queryMessage(messageId);
                    if (cursor != null) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                        // absent, before any row is read.
                        final int bodyDownloadedColumn = cursor.getColumnIndexOrThrow("body_downloaded");
                        final int deletedColumn = cursor.getColumnIndexOrThrow("deleted");
                        final int undeletedColumn = cursor.getColumnIndexOrThrow("undeleted");
                        if (!cursor.moveToFirst()) {
                            session.logger.log("The priority message (ID=" + messageId
                                    + ") doesn't exist in the database", 5);
                            cursor.close();
                            cursor = null;
                            // Resetting to -1 lets the general query below pick a message instead.
                            messageId = -1L;
                        }
                        else {
                            final boolean bodyMissing = cursor.getInt(bodyDownloadedColumn) == 0;
                            final boolean present = cursor.getInt(deletedColumn) == 0
                                    && cursor.getInt(undeletedColumn) == 0;
                            // The message is kept only if its body is missing and both the deleted
                            // and undeleted flags are 0.
                            if (!bodyMissing || !present) {
                                cursor.close();
                                cursor = null;
                                messageId = -1L;
                            }
                        }
                    }
                    else {
                        messageId = -1L;
                    }
                }
                // Runs only when no priority message survived. If downloads are disabled or the
                // policy forbids them, messageId stays -1 and the method returns.
                if (messageId == -1L && session.getAccountSettings().isBodyDownloadEnabled() && policy.allowsDownload()) {
                    cursor = session.getMessageStore().getDatabase()
                            .query("messages", new String[] { "_id" },
                            "(folder=1) AND (body_downloaded=0) AND (read=0) AND (type!=1) AND (type!=2)",
                            null, null, null, "date desc");
                    if (cursor != null && cursor.moveToFirst()) {
                        session.logger.log("There are new messages to download", 4);
                        messageId = cursor.getLong(0);
                        session.logger.log("Message to download: " + messageId, 4);
                        cursor.close();
                        // Reopens the chosen row through queryMessage, so the fetcher gets the
                        // same kind of cursor as on the priority path.
                        cursor = session.getMessageStore().queryMessage(messageId);
                        // If the row vanished between the two queries, the method returns below,
                        // and the finally block closes this cursor.
                        if (!cursor.moveToFirst()) {
                            messageId = -1L;
                        }
                    }
                    else if (cursor != null) {
                        cursor.close();
                    }
                }
                // Nothing left to download
                if (messageId == -1L) {
                    return 0L;
                }
                try {
                    // Publishes the ID under downloadLock, so code synchronizing on that lock sees
                    // a consistent value.
                    synchronized (session.downloadLock) {
                        session.downloadingMessageId = messageId;
                    }
                    session.bodyFetcher.download(cursor);
                }
                finally {
                    // Resets to -1 even when download throws, so a failed fetch is never reported
                    // as still in progress.
                    synchronized (session.downloadLock) {
                        session.downloadingMessageId = -1L;
                    }
                }
            }
            catch (final InterruptedIOException e) {
                session.logger.log("IO operation was interrupted", 4);
            }
            finally {
                // Closes whatever cursor is still open on every exit path, including the return.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return 0L;
    }
}
