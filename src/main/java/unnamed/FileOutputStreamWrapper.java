/*
 * Output stream that passes writes and flushes to a FileOutputStream but ignores close, so closing
 * the wrapper leaves the file open and whoever holds stream must close it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamWrapper extends OutputStream {

    public final FileOutputStream stream;

    public FileOutputStreamWrapper(FileOutputStream st) {
        super();
        stream = st;
    }

    @Override
    public final void close() {
        // leaves the wrapped stream open
    }

    @Override
    public final void flush() throws IOException {
        stream.flush();
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        // Calling getClass throws NullPointerException on a null buffer before anything is
        // written.
        buffer.getClass();
        stream.write(buffer);
    }

    @Override
    public final void write(int oneByte) throws IOException {
        stream.write(oneByte);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        stream.write(buffer, offset, length);
    }
}
