package max;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The last step of a wipe, run in the cleaner's scope off the main thread: deletes the previous
 * user's stored avatar files. It does not suspend.
 */
public final class DataResetTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DataCleaner cleaner;
    public final Continuation<? super Unit> completion;

    public DataResetTask(DataCleaner cleaner, Continuation<? super Unit> completion) {
        this.cleaner = cleaner;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        FileUtils.deleteRecursively(new File(cleaner.context.getFilesDir(), "avatars"));
        LogFiles.LOG.log("Previous user's data wiped", 4);
        return Unit.INSTANCE;
    }
}
