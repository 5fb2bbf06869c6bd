/*
 * Binder interface for the support-library result receiver. The Stub unpacks incoming call 1, an
 * int result code plus an optional Bundle, and passes it to the enclosing ResultDispatcher's
 * onReceiveResult. The Proxy only wraps a remote IBinder. Both sides must use the same descriptor
 * string, because the stub enforces it on each call.
 */
package max;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    public static abstract class Stub extends Binder implements IResultReceiver {

        public static final int defaultCode;

        static {
            defaultCode = 0;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            if (code == 1) {

                // enforceInterface throws SecurityException when the caller wrote a different
                // descriptor.
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode = data.readInt();
                Bundle resultExtras;
                // A nonzero int flag precedes a present Bundle; a zero flag means the extras are
                // null.
                if (data.readInt() != 0) {

                    resultExtras = Bundle.CREATOR.createFromParcel(data);
                } else {

                    resultExtras = null;
                }
                // The cast requires the stub to be a ResultDispatcher.Receiver; any other subclass
                // throws ClassCastException here.
                ResultDispatcher.Receiver receiver = (ResultDispatcher.Receiver) this;
                receiver.this$0.onReceiveResult(resultCode, resultExtras);
                return true;
            } else if (code == 1598968902) {

                // Answers with the descriptor string alone.
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }

            // Any other code gets Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements IResultReceiver {

            public IBinder remote;

            /**
             * Stores only the binder; the proxy sends no transactions itself.
             */
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {

            // Registers this object as the local implementation of the descriptor, so a
            // same-process queryLocalInterface returns it without marshalling.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }


        @Override
        public final IBinder asBinder() {
            return this;
        }
    }
}
