/*
 * Trims a PCM stream for an ExoPlayer audio chain by dropping a set number of frames at the start
 * and holding a set number back at the end. onConfigure accepts only encoding 2 and marks a
 * configuration pending, and the next onFlush turns trimStartFrames and trimEndFrames into byte
 * counts and sizes buffer2. queueInput drops start bytes, emits the middle and keeps the newest
 * trimEndFrames frames in buffer2. At end of stream the held bytes are dropped and counted in
 * skippedFrames if a configuration is still pending; otherwise getOutput emits them once the base
 * reports ended.
 */
package max;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmTrimmingProcessor extends BaseAudioProcessor {
    public byte[] buffer2;
    public int bufferedBytes;
    public boolean configured;
    /**
     * Start bytes still to drop; set only by a flush that follows a configure.
     */
    public int skipBytesRemaining;
    /**
     * Running count of dropped frames, from the start trim and from discarded held bytes; flush
     * and reset do not clear it.
     */
    public long skippedFrames;
    public int trimEndFrames;
    public int trimStartFrames;

    public PcmTrimmingProcessor() {
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        this.buffer2 = bArr;
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding == 2) {
            this.configured = true;
            // With no trimming the format is NOT_SET, which BaseAudioProcessor treats as inactive,
            // so this processor is bypassed.
            if (this.trimStartFrames == 0 && this.trimEndFrames == 0) {
                return AudioFormat.NOT_SET;
            }
            return inputAudioFormat;
        }
        throw new UnhandledAudioFormatException(inputAudioFormat);
    }

    @Override
    public final void onFlush() {
        if (this.configured) {
            this.configured = false;
            // Frame counts become byte counts here; for example, 2 end frames of 4 bytes each give
            // an 8-byte buffer2.
            int bufferSize = this.trimEndFrames * this.inputAudioFormat.bytesPerFrame;
            this.buffer2 = new byte[bufferSize];
            this.skipBytesRemaining = this.trimStartFrames * this.inputAudioFormat.bytesPerFrame;
        }
        this.bufferedBytes = 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        if (super.isEnded()) {
            int pending = this.bufferedBytes;
            if (pending > 0) {
                ((Buffer) replaceOutputBuffer(pending).put(this.buffer2, 0, this.bufferedBytes)).flip();
                this.bufferedBytes = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        // An empty input leaves all counters and buffers unchanged.
        if (remaining == 0) {
            return;
        }
        int trimBytes = Math.min(remaining, this.skipBytesRemaining);
        this.skippedFrames += (long) (trimBytes / this.inputAudioFormat.bytesPerFrame);
        this.skipBytesRemaining -= trimBytes;
        ((Buffer) inputBuffer).position(position + trimBytes);
        // Returns while start bytes remain, so nothing is output until the whole start trim has
        // been consumed.
        if (this.skipBytesRemaining > 0) {
            return;
        }
        int remainingAfterTrim = remaining - trimBytes;
        // The last bytes are held back in buffer2 until it is known whether they are trimmed
        int outputSize = this.bufferedBytes + remainingAfterTrim - this.buffer2.length;
        // For example, with 4-byte frames, trimStartFrames 2 and trimEndFrames 1, a first 20-byte
        // input skips 8 bytes, giving outputSize 0 + 12 - 4 = 8, so 8 bytes go out and the last 4
        // fill buffer2.
        ByteBuffer outputBuffer = replaceOutputBuffer(outputSize);
        int fromEndBuffer = Util.constrainValue(outputSize, 0, this.bufferedBytes);
        outputBuffer.put(this.buffer2, 0, fromEndBuffer);
        int fromInput = Util.constrainValue(outputSize - fromEndBuffer, 0, remainingAfterTrim);
        ((Buffer) inputBuffer).limit(inputBuffer.position() + fromInput);
        outputBuffer.put(inputBuffer);
        ((Buffer) inputBuffer).limit(limit);
        int toEndBuffer = remainingAfterTrim - fromInput;
        int kept = this.bufferedBytes -= fromEndBuffer;
        byte[] endBuffer = this.buffer2;
        // Moves held bytes that were not emitted to the front of buffer2 before the new tail is
        // appended after them.
        System.arraycopy(endBuffer, fromEndBuffer, endBuffer, 0, kept);
        inputBuffer.get(this.buffer2, this.bufferedBytes, toEndBuffer);
        this.bufferedBytes += toEndBuffer;
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.configured) {
            int pending = this.bufferedBytes;
            // Integer division counts whole frames only, so a partial frame of held bytes is
            // dropped without being counted.
            if (pending > 0) {
                this.skippedFrames += (long) (pending / this.inputAudioFormat.bytesPerFrame);
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    public final boolean isEnded() {
        // Stays not ended while held bytes remain, so getOutput still gets a chance to emit them.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public final void onReset() {
        // Drops the end buffer; the next flush after a configure allocates it again.
        this.buffer2 = Util.EMPTY_BYTE_ARRAY;
    }
}
