/*
 * Wraps one untyped object whose kind depends on the constructor: an ArrayList, a SparseArray, a
 * TimedCache, or a reflection Field. spreadInto and the list helpers cast it to ArrayList, so they
 * need a holder built with the capacity constructor. checkLocationSettings treats it as a
 * LocationRequest2 and sends it to the client's service together with a callback.
 */
package max;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ObjectListHolder implements f64 {
    /**
     * Set once by a constructor. Its runtime type decides which methods can use it without a
     * ClassCastException.
     */
    public final Object items;

    @Override
    public final void checkLocationSettings(Object client, Object completion) {
        LocationRequest2 request = (LocationRequest2) this.items;
        RemoteClient remoteClient = (LocationClient) client;
        CompletionSource source = (CompletionSource) completion;
        ResultForwarder forwarder = new ResultForwarder(source);
        // A null client fails here, before the request check runs.
        Objects.requireNonNull(remoteClient);
        LifecycleScopes.checkArgument(request != null, "locationSettingsRequest can't be null nor empty.");
        // The service receives a callback that wraps forwarder, which in turn holds the caller's
        // CompletionSource.
        SettingsResultCallback callback = new SettingsResultCallback(forwarder);
        ((LocationServiceStub) remoteClient.getService()).requestSettings(request, callback);
    }

    /**
     * Spreads the items of the given array, collection, iterable or iterator into this list.
     */
    public final void spreadInto(Object object) {

        // Null spreads nothing rather than failing.
        if (object == null) {
            return;
        }

        if (object instanceof Object[]) {
            // The list grows once before adding. For example, a list of size 3 spreading 5
            // elements reserves 8 slots. An empty array changes nothing.
            if (((Object[]) object).length > 0) {
                ((ArrayList) this.items).ensureCapacity(((Object[]) object).length + ((ArrayList) this.items).size());
                Collections.addAll((ArrayList) this.items, (Object[]) object);
            }
            return;
        }

        // Checked before Iterable because every Collection is also Iterable, and addAll copies in
        // bulk.
        if (object instanceof Collection) {
            ((ArrayList) this.items).addAll((Collection) object);
            return;
        }

        if (object instanceof Iterable) {
            for (Object o : ((Iterable) object)) {
                ((ArrayList) this.items).add(o);
            }
            return;
        }

        // The iterator is drained, so it is exhausted when this call returns.
        if (object instanceof Iterator) {
            Iterator it = (Iterator) object;
            while (it.hasNext()) {
                ((ArrayList) this.items).add(it.next());
            }
            return;
        }

        // Anything else, such as a Map or a String, is rejected with its class in the message.
        throw new UnsupportedOperationException(TextBuilders.newBuilder("Don't know how to spread ").append(object.getClass()).toString());
    }

    public ObjectListHolder(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public ObjectListHolder(int mask, LogHelper3 marker) {
        // Every mask other than 5 gives a SparseArray; 5 gives the same TimedCache as the
        // no-argument constructor.
        if (mask != 5) {
            this.items = new SparseArray<>();
            return;
        }
        TimeUnit unit = TimeUnit.MINUTES;
        this.items = new TimedCache(TimeSources.DEFAULT);
    }

    public ObjectListHolder() {
        TimeUnit unit = TimeUnit.MINUTES;
        this.items = new TimedCache(TimeSources.DEFAULT);
    }

    public ObjectListHolder(Field field) {
        Objects.requireNonNull(field);
        this.items = field;
    }

    public final void add2(Object object) {
        ((ArrayList) this.items).add(object);
    }

    public final int size2() {
        return ((ArrayList) this.items).size();
    }

    public final Object[] toArray2(Object[] arrayOfObject) {
        return ((ArrayList) this.items).toArray(arrayOfObject);
    }
}
