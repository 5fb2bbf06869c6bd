/*
 * Abstract base that keeps an int given at construction and leaves four abstract methods to
 * subclasses. The static e wraps a RemoteException in a Status with code 19.
 */
package max;

import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class mv5 {

    public final int a;

    public abstract void c(zabq client) throws DeadObjectException;

    public abstract void d(zaad holder, boolean flag);

    public abstract void b(Exception exception);

    public abstract void a(Status status);

    public mv5(int resultCode) {
        this.a = resultCode;
    }

    public static Status e(RemoteException ex) {
        String className = ex.getClass().getSimpleName();
        String str = ex.getLocalizedMessage();

        // A DeadObjectException with no message gives "DeadObjectException: null".
        return new Status(19, className + ": " + str);
    }
}
