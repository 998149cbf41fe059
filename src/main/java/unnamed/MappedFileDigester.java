/*
 * Feeds a memory-mapped region of a file into message digests, and separately collects errors and
 * rethrows them only after a grace period. The field source holds either the FileChannel being
 * digested or the first recorded Exception, and startOffset holds either the file base offset or
 * the error deadline, so each instance serves one of the two roles. The value
 * -9223372036854775807L marks startOffset and nextCheck as unset.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class MappedFileDigester implements DigestSource {
    public long startOffset;
    public Object source;
    public long nextCheck;

    public MappedFileDigester() {
        this.startOffset = -9223372036854775807L;
        this.nextCheck = -9223372036854775807L;
    }

    @Override
    public long getNextCheck() {
        return this.nextCheck;
    }

    public void recordError(Exception exception) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (((Exception) this.source) == null) {
                this.source = exception;
            }
            // The deadline of now plus 200 ms is set once, and only while SharedState.activeCount
            // is zero or less; until it passes, each call schedules the next check 50 ms ahead.
            // Example: a first error at 1000 gives a deadline of 1200 and nextCheck 1050, and a
            // call at 1250 throws.
            if (this.startOffset == -9223372036854775807L && SharedState.activeCount.get() <= 0) {
                this.startOffset = 200 + now;
            }
            if (this.startOffset == -9223372036854775807L || now < this.startOffset) {
                this.nextCheck = now + 50;
                return;
            }
            // Only the error passed to the throwing call is attached as suppressed; errors passed
            // while waiting are not kept, and all state is reset before the throw.
            if (((Exception) this.source) != exception) {
                ((Exception) this.source).addSuppressed(exception);
            }
            Exception error = (Exception) this.source;
            this.source = null;
            this.startOffset = -9223372036854775807L;
            this.nextCheck = -9223372036854775807L;
            throw error;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void updateDigests(MessageDigest[] digests, long cumulativeOffset, int bytesToRead) throws IOException {
        // The mapped region starts at the base offset plus cumulativeOffset.
        long mapStart = startOffset + cumulativeOffset;
        MappedByteBuffer fileBuffer =
                ((FileChannel) this.source)
                        .map(FileChannel.MapMode.READ_ONLY, mapStart, bytesToRead);
        fileBuffer.load();
        // The position is reset before each digest because update consumes the buffer, so every
        // digest sees the same bytes.
        for (MessageDigest digest : digests) {
            ((Buffer) fileBuffer).position(0);
            digest.update(fileBuffer);
        }
    }

    public MappedFileDigester(FileChannel fileChannel, long startOffset, long nextCheck) {
        this.source = fileChannel;
        this.startOffset = startOffset;
        this.nextCheck = nextCheck;
    }

    public MappedFileDigester(int i) {}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
