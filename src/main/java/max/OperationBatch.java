package max;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

/**
 * The operations queued for the contacts provider in one sync pass (ContactSyncBuilder adds to
 * it); applied together with ContentResolver.applyBatch, so a back reference is the position of
 * an earlier operation in this list.
 */
public final class OperationBatch extends ArrayList<ContentProviderOperation> {
}
