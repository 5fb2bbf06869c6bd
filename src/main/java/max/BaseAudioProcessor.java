/*
 * Implements the shared lifecycle of an ExoPlayer AudioProcessor. configure stores a pending input
 * format together with the subclass's answer from onConfigure, flush moves both pending formats
 * into the active ones and drops any unread output, and reset flushes and then returns every
 * format to NOT_SET. Subclasses write into the buffer returned by replaceOutputBuffer; getOutput
 * hands that buffer out once and then leaves EMPTY_BUFFER in its place. A newly configured format
 * only takes effect after the next flush.
 */
package max;

import com.google.android.exoplayer2.audio.AudioProcessor;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {

   public boolean inputEnded;
   public ByteBuffer buffer;
   /**
    * Both fields start as the shared EMPTY_BUFFER: buffer is the reusable backing storage, and
    * outputBuffer is what getOutput will hand out next.
    */
   public ByteBuffer outputBuffer = buffer = AudioProcessor.EMPTY_BUFFER;
   public AudioProcessor.AudioFormat pendingInputAudioFormat;
   public AudioProcessor.AudioFormat pendingOutputAudioFormat;
   public AudioProcessor.AudioFormat inputAudioFormat;
   public AudioProcessor.AudioFormat outputAudioFormat;

   public BaseAudioProcessor() {
      AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
      this.pendingInputAudioFormat = notSet;
      this.pendingOutputAudioFormat = notSet;
      this.inputAudioFormat = notSet;
      this.outputAudioFormat = notSet;
   }

   public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException;

   @Override
   public final void reset() {
      // Flushing first lets onFlush run while the formats are still set; the formats are cleared
      // afterwards, so onReset sees NOT_SET everywhere and the next replaceOutputBuffer allocates
      // a new buffer.
      this.flush();
      this.buffer = AudioProcessor.EMPTY_BUFFER;
      AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
      this.pendingInputAudioFormat = notSet;
      this.pendingOutputAudioFormat = notSet;
      this.inputAudioFormat = notSet;
      this.outputAudioFormat = notSet;
      this.onReset();
   }

   @Override
   public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
      this.pendingInputAudioFormat = format;
      this.pendingOutputAudioFormat = this.onConfigure(format);
      AudioProcessor.AudioFormat outputFormat;
      // isActive reads the pending output format assigned just above, so the value returned here
      // is whatever onConfigure produced.
      if (this.isActive()) {
         outputFormat = this.pendingOutputAudioFormat;
      } else {
         outputFormat = AudioProcessor.AudioFormat.NOT_SET;
      }

      return outputFormat;
   }

   public void onReset() {
   }

   @Override
   public final void flush() {
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      this.inputEnded = false;
      final AudioProcessor.AudioFormat pendingInput = this.pendingInputAudioFormat;
      this.inputAudioFormat = pendingInput;
      this.outputAudioFormat = this.pendingOutputAudioFormat;
      this.onFlush();
   }

   @Override
   public boolean isEnded() {
      final boolean inputEnded = this.inputEnded;
      boolean ended = true;
      // For example, after queueEndOfStream, output that has not yet been collected keeps this
      // false until getOutput swaps in EMPTY_BUFFER.
      if (!inputEnded || this.outputBuffer != AudioProcessor.EMPTY_BUFFER) {
         ended = false;
      }

      return ended;
   }

   @Override
   public boolean isActive() {
      boolean active;
      if (this.pendingOutputAudioFormat != AudioProcessor.AudioFormat.NOT_SET) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   public void onFlush() {
   }

   @Override
   public ByteBuffer getOutput() {
      final ByteBuffer output = this.outputBuffer;
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      return output;
   }

   @Override
   public final void queueEndOfStream() {
      this.inputEnded = true;
      this.onQueueEndOfStream();
   }

   public final ByteBuffer replaceOutputBuffer(final int size) {
      // The buffer is reallocated only when it is too small, and in native order. With capacity
      // 4096 and size 1024 it is reused, and clear sets the limit to 4096 rather than 1024.
      if (this.buffer.capacity() < size) {
         this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
      } else {
         ((Buffer) this.buffer).clear();
      }

      this.outputBuffer = this.buffer;
      return this.outputBuffer;
   }

   public void onQueueEndOfStream() {
   }
}
