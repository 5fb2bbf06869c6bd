package max;

/**
 * A stream with no data. It is always ready, skips nothing, and every read sets buffer flags to 4
 * and returns -4.
 */
public final class EmptySampleStream implements SampleStream {
    @Override
    public void a() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int skipData(long position) {
        return 0;
    }

    @Override
    public int readData(TableDefinition tableDefinition, DecoderInputBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }
}
