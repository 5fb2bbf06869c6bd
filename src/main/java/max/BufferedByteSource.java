/*
 * Declares a buffered byte-reading contract over an okio Source that can also serve as an NIO
 * ReadableByteChannel. Callers can search for byte strings, check or require how many bytes are
 * available, and then read bytes, numbers, strings and lines, or skip them. The buffer behind
 * these reads is exposed through buffer and inputStream.
 */
package max;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends Source, ReadableByteChannel {
    long indexOfByteString(ByteString bytes);

    long indexOfBytes(ByteString bytes);

    InputStream inputStream();

    boolean exhausted();

    Buffer buffer();

    boolean request(long byteCount);

    void require(long byteCount);

    byte readByte();

    byte[] readByteArray(long byteCount) throws EOFException;

    long readAll(Sink sink);

    ByteString readByteString(long byteCount);

    boolean rangeEquals(ByteString bytes);

    String readString(Charset charset);

    int readInt();

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    String readUtf8LineStrict();

    String readUtf8(long byteCount);

    int readIntLe();

    long readLongValue() throws EOFException;

    void skip(long byteCount);

    int select(Options options);
}
