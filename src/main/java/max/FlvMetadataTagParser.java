/*
 * Reads FLV script-data tags to extract the stream duration and keyframe index from an onMetaData
 * tag. parseMetadata checks the leading type byte and tag name, then readMap and readValue decode
 * typed values recursively, advancing the reader's position as they go. Results are left in
 * durationUs and the two keyframe arrays for the caller to read. parseMetadata returns false on
 * every path, and the parser is built with a DiscardingOutput.
 */
package max;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlvMetadataTagParser extends TagReader {

    /**
     * Decodes one value whose type byte has already been read. 0 reads 8 bytes as double bits, 1
     * reads a byte that is true only when it equals 1, 2 reads a length-prefixed string, 3 reads
     * key/type/value triples until type 9, 8 reads a counted map, 10 reads a counted list, and 11
     * reads a double of milliseconds and skips 2 bytes. Any other type returns null and leaves the
     * position unchanged.
     */
    public static Object readValue(ByteArrayReader scriptTagPayloadReader, int valueType) {
        switch (valueType) {
            case 0:
                return Double.longBitsToDouble(scriptTagPayloadReader.readLong());
            case 1:
                return scriptTagPayloadReader.readUnsignedByte() == 1;
            case 2:
                return readString(scriptTagPayloadReader);
            case 3:
                HashMap<String, Object> hashMap = new HashMap<>();
                while (true) {
                    String string = readString(scriptTagPayloadReader);
                    int type = scriptTagPayloadReader.readUnsignedByte();
                    // type 9 marks the end of the object
                    if (type == 9) {
                        return hashMap;
                    }
                    Object readValue = readValue(scriptTagPayloadReader, type);
                    // Null values from unhandled types are dropped, so their keys never appear in
                    // the map.
                    if (readValue != null) {
                        hashMap.put(string, readValue);
                    }
                }
            case 8:
                return readMap(scriptTagPayloadReader);
            case 10:
                int count = scriptTagPayloadReader.readUnsignedIntToInt();
                ArrayList arrayList = new ArrayList(initialCapacity(scriptTagPayloadReader, count));
                for (int i = 0; i < count; i++) {
                    Object readValue2 = readValue(scriptTagPayloadReader, scriptTagPayloadReader.readUnsignedByte());
                    if (readValue2 != null) {
                        arrayList.add(readValue2);
                    }
                }
                return arrayList;
            case 11:
                Date date = new Date((long) Double.valueOf(Double.longBitsToDouble(scriptTagPayloadReader.readLong())).doubleValue());
                scriptTagPayloadReader.skipBytes(2);
                return date;
            default:
                return null;
        }
    }

    public static HashMap<String, Object> readMap(ByteArrayReader scriptTagPayloadReader) {
        int count = scriptTagPayloadReader.readUnsignedIntToInt();
        HashMap<String, Object> hashMap = new HashMap<>(initialCapacity(scriptTagPayloadReader, count));
        for (int i = 0; i < count; i++) {
            String readString = readString(scriptTagPayloadReader);
            Object readValue = readValue(scriptTagPayloadReader, scriptTagPayloadReader.readUnsignedByte());
            if (readValue != null) {
                hashMap.put(readString, readValue);
            }
        }
        return hashMap;
    }

    /**
     * Limits a preallocation to the bytes still unread; every entry consumes at least one byte.
     * For example, a count of 1000000 with 12 bytes left gives a capacity of 12, and a negative
     * count gives 0.
     */
    private static int initialCapacity(ByteArrayReader reader, int count) {
        int remaining = Math.max(0, reader.limit - reader.position);
        return Math.max(0, Math.min(count, remaining));
    }

    /**
     * Reads a 2-byte length and then that many bytes, capturing the offset before skipping. This
     * String constructor decodes with the platform default charset.
     */
    public static String readString(ByteArrayReader parsableByteArray) {
        int length = parsableByteArray.readUnsignedShort();
        int offset = parsableByteArray.position;
        parsableByteArray.skipBytes(length);
        return new String(parsableByteArray.data, offset, length);
    }

    public long durationUs = -9223372036854775807L;
    public long[] keyFrameTimesUs = new long[0];
    public long[] keyFrameTagPositions = new long[0];

    public FlvMetadataTagParser() {
        super(new DiscardingOutput());
    }

    @Override
    public final boolean parseMetadata(ByteArrayReader data, long time) {
        // The tag must open with string type 2 and the name onMetaData, followed by a type-8
        // counted map; the empty check guards reading that type byte.
        if (data.readUnsignedByte() != (short) 2) {
            return false;
        }
        if (!"onMetaData".equals(readString(data))) {
            return false;
        }
        if (data.limit - data.position == 0) {
            return false;
        }
        if (data.readUnsignedByte() != 8) {
            return false;
        }
        HashMap map = readMap(data);
        // The duration is a double in seconds, so 12.5 becomes 12500000 us; a missing, non-double
        // or non-positive value leaves durationUs unchanged.
        Object obj = map.get("duration");
        if (obj instanceof Double) {
            double duration = ((Double) obj).doubleValue();
            if (duration > 0.0d) {
                this.durationUs = (long) (duration * 1000000.0d);
            }
        }
        obj = map.get("keyframes");
        if (obj instanceof Map) {
            Object obj2 = ((Map) obj).get("filepositions");
            obj = ((Map) obj).get("times");
            // list holds filepositions and list2 holds times, and the arrays are sized from times.
            // For example, times [0.0, 2.0] and positions [13.0, 4096.0] give [0, 2000000] and
            // [13, 4096]. A missing or non-double entry resets both arrays to empty.
            if ((obj2 instanceof List) && (obj instanceof List)) {
                List list = (List) obj2;
                List list2 = (List) obj;
                int size = list2.size();
                this.keyFrameTimesUs = new long[size];
                this.keyFrameTagPositions = new long[size];
                int i = 0;
                while (i < size) {
                    Object obj3 = i < list.size() ? list.get(i) : null;
                    Object obj4 = list2.get(i);
                    if ((obj4 instanceof Double) && (obj3 instanceof Double)) {
                        this.keyFrameTimesUs[i] = (long) (((Double) obj4).doubleValue() * 1000000.0d);
                        this.keyFrameTagPositions[i] = ((Double) obj3).longValue();
                        i++;
                    } else {
                        this.keyFrameTimesUs = new long[0];
                        this.keyFrameTagPositions = new long[0];
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Any header is accepted.
     */
    @Override
    public final boolean parseHeader(ByteArrayReader data) {
        return true;
    }
}
