// Stand-in for the meeting SDK's ZmObjectInputStream, which the host provides: an object stream that reads only classes of java.*, android.*, and the SDK's own packages.
package us.zoom.proguard;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class ZmObjectInputStream extends ObjectInputStream {
    public ZmObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (name.startsWith("[") || name.startsWith("java.") || name.startsWith("android.")
                || name.startsWith("us.zoom.") || name.startsWith("com.belrozo.")) {
            return super.resolveClass(desc);
        }
        throw new InvalidClassException(name, "not allowed");
    }
}
