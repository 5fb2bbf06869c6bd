/*
 * Cancels every unfinished work item recorded under one name inside a single database transaction,
 * then optionally runs scheduling again. runInternal gets the unfinished ids from the work spec
 * store and passes each to the inherited cancel. The finally block ends the transaction even when
 * a cancel throws.
 */
package max;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.work.impl.WorkManagerImpl;

public final class CancelTagWork extends WorkTask {
    public final WorkManagerImpl workManagerImpl;
    public final String name;
    public final boolean reschedule;

    public CancelTagWork(WorkManagerImpl workManagerImpl, String str, boolean reschedule) {
        this.workManagerImpl = workManagerImpl;
        this.name = str;
        this.reschedule = reschedule;
    }

    @Override
    public final void runInternal() {
        WorkManagerImpl workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        workDatabase.beginTransaction();
        try {
            // The loop runs inside the transaction, so either all cancellations are committed
            // together or none are.
            Iterator it = ((ArrayList) ((WorkSpecStoreImpl) workDatabase.workSpecDao()).getUnfinishedWorkIds(this.name)).iterator();
            while (it.hasNext()) {
                cancel(workManagerImpl, (String) it.next());
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Rescheduling runs only after the transaction has ended, so it sees the committed
        // cancellations.
        if (this.reschedule) {
            WorkManagerImpl workManagerImpl2 = this.workManagerImpl;
            SchedulerHelper.schedule(workManagerImpl2.configuration, workManagerImpl2.workDatabase, workManagerImpl2.schedulers);
        }
    }
}
