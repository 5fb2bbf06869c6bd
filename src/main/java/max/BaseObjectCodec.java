/*
 * An abstract base that creates objects and decodes buffers. create and createSet ask findProvider
 * or requireProvider for a provider for a class and return what it supplies. decode checks the
 * source buffer and passes non-empty sources to the subclass's decodeBuffer. Most operations are
 * abstract; the only concrete logic is the provider lookups, the buffer checks, checkInstantiable,
 * describe and the one-call writeCollection.
 */
package max;

import android.annotation.SuppressLint;
import android.graphics.Path;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

@SuppressLint("AddedAbstractMethod")
public abstract class BaseObjectCodec implements ObjectFactory, ObjectDecoder {
    /**
     * Static and mutable, so one value is seen by every codec instance and subclass.
     */
    public static SharedState.Entry sharedEntry;

    public abstract boolean isReady();

    public abstract Object reflectCreate(Class clazz) throws IllegalAccessException, InvocationTargetException;

    public abstract boolean matches(Key key);

    public abstract DecodeResult decodeBuffer(DecodeSource source, ByteBuffer buffer);

    public abstract Object newInstance();

    public abstract Object getValue();

    /**
     * Interfaces are tested first because their modifiers also carry the abstract bit, so an
     * interface gets the more specific message instead of the abstract-class one.
     */
    public static void checkInstantiable(final Class clazz) {
        int modifiers = clazz.getModifiers();

        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName());
        }
    }

    public String describe(final Object obj, final String objectType) {
        return objectType + " value: " + obj;
    }

    public abstract List filterByName(List list, String name);

    public abstract BaseObjectCodec withName(String name, Mapper mapper);

    public abstract Transform transformForward(Transform bitmap);

    public abstract Transform transformBackward(Transform bitmap);

    public abstract Path createPath(float x1, float y1, float x2, float y2);

    @Override
    public Object create(final Class clazz) {
        // A missing provider yields null here, while createSet uses requireProvider instead of
        // returning null.
        ObjectProvider provider = this.findProvider(clazz);
        if (provider == null) {
            return null;
        } else {
            return provider.get();
        }
    }

    public abstract void writeValue(ValueWriter writer);

    public abstract void writePair(ValueWriter firstWriter, ValueWriter secondWriter);

    public void writeCollection(ValueWriter writer, Collection serializables) {
        writer.writeItems(serializables);
    }

    @Override
    public DecodeResult decode(final DecodeSource source) {
        ByteBuffer data = source.buffer;
        // The buffer must be non-null, at position zero, array-backed and at array offset zero, so
        // index i of the backing array is byte i of the buffer; these checks run before the
        // emptiness test, so they apply to empty sources too.
        Objects.requireNonNull(data);
        LazyFactory.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        // An empty source returns null without ever reaching decodeBuffer.
        return source.isEmpty() ? null : this.decodeBuffer(source, data);
    }

    @Override
    public Set createSet(final Class clazz) {
        // The provider's result is cast to Set, so a provider registered with a non-Set value
        // fails here with ClassCastException.
        Set set = (Set) this.requireProvider(clazz).get();
        return set;
    }
}
