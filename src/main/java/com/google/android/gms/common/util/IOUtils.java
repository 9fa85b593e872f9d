/*
 * Stream, file and socket helpers: copying between streams, reading a stream or file fully into a
 * byte array, and closing resources while swallowing IOException. It also checks for a gzip header
 * and truncates a file under an exclusive lock. Whole-file reads go through FileBytesReader, which
 * opens the file, asks its channel for the size and hands both to readBytesOfLength. That method
 * reads exactly that many bytes, then reconciles with what the stream actually delivers. It uses
 * ExposedByteArrayOutputStream to append any surplus without an extra copy of that stream's
 * buffer.
 */
package com.google.android.gms.common.util;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nullable;

public final class IOUtils {
    /**
     * Exposes the protected buf and count of ByteArrayOutputStream so copyBufferTo can copy the
     * written bytes straight into a caller's array at a given offset. The caller's array must have
     * room for size() bytes past that offset.
     */
    static final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
        private ExposedByteArrayOutputStream() {
        }

        ExposedByteArrayOutputStream(byte b) {
            this();
        }

        final void copyBufferTo(byte[] buffer, int offset) {
            System.arraycopy(this.buf, 0, buffer, offset, this.count);
        }
    }

    static final class FileBytesReader {
        private final File file;

        private FileBytesReader(File file) {
            this.file = Preconditions.checkNotNull(file);
        }

        FileBytesReader(File file, byte b) {
            this(file);
        }

        /**
         * Opens the file, reads it using the channel's current size, and closes the stream in
         * finally whether or not the read succeeds. A missing file surfaces as
         * FileNotFoundException from the FileInputStream constructor.
         */
        public final byte[] readAll() throws IOException {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(this.file);
                return IOUtils.readBytesOfLength(inputStream, inputStream.getChannel().size());
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }
    }

    private IOUtils() {
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 and returns the byte count; neither stream
     * is closed or flushed.
     */
    private static long copyAll(InputStream in, OutputStream out) throws IOException {
        Preconditions.checkNotNull(in);
        Preconditions.checkNotNull(out);
        byte[] buf = new byte[4096];
        long total = 0;
        while (true) {
            int r = in.read(buf);
            if (r != -1) {
                out.write(buf, 0, r);
                total += r;
            } else {
                return total;
            }
        }
    }

    private static long copy(InputStream from, OutputStream to) throws IOException {
        return copyStreamAndClose(from, to, false);
    }

    private static long copyMaybeClose(InputStream from, OutputStream to, boolean close) throws IOException {
        return copyStreamAndClose(from, to, close);
    }

    /**
     * Copies in 1024-byte chunks and returns the total copied. With close true, both streams are
     * closed quietly in finally, so they are closed even if a read or write throws, and that
     * exception still propagates.
     */
    private static long copyStreamAndClose(InputStream from, OutputStream to, boolean close) throws IOException {
        byte[] buf = new byte[1024];
        long total = 0;
        try {
            while (true) {
                int r = from.read(buf, 0, 1024);
                if (r == -1) {
                    return total;
                }
                total += r;
                to.write(buf, 0, r);
            }
        } finally {
            if (close) {
                closeQuietly(from);
                closeQuietly(to);
            }
        }
    }

    private static byte[] readBytesAlias(InputStream stream) throws IOException {
        return readBytes(stream);
    }

    /**
     * Reads to end of stream and closes the input; closing the ByteArrayOutputStream as well has
     * no effect on its contents.
     */
    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copyStreamAndClose(input, baos, true);
        return baos.toByteArray();
    }

    /**
     * Sizes larger than Integer.MAX_VALUE throw OutOfMemoryError up front, and a size of zero
     * falls back to reading until end of stream. Otherwise it fills a buffer of exactly size
     * bytes. If the stream ends early, the filled prefix is returned; if one more byte is
     * available, the rest is gathered and appended. Example: size 4 with 6 bytes in the stream
     * reads 4, finds a fifth, copies the sixth and returns a 6-byte array.
     */
    private static byte[] readBytesOfLength(InputStream stream, long size) throws IOException {
        if (size > Integer.MAX_VALUE) {
            throw new OutOfMemoryError("file is too large to fit in a byte array: " + size + " bytes");
        } else if (size == 0) {
            return readBytesCopy(stream);
        } else {
            int length = (int) size;
            byte[] buf = new byte[length];
            int offset = 0;
            int remaining = length;
            while (remaining > 0) {
                int nb = stream.read(buf, offset, remaining);
                if (nb == -1) {
                    return Arrays.copyOf(buf, offset);
                }
                offset += nb;
                remaining -= nb;
            }
            int nextByte = stream.read();
            if (nextByte == -1) {
                return buf;
            }
            ExposedByteArrayOutputStream exposedByteArrayOutputStream = new ExposedByteArrayOutputStream((byte) 0);
            exposedByteArrayOutputStream.write(nextByte);
            copyAll(stream, exposedByteArrayOutputStream);
            // Arrays.copyOf pads the result to length plus the surplus count. Offset equals length
            // here because the loop exits only after filling the buffer.
            byte[] result = Arrays.copyOf(buf, exposedByteArrayOutputStream.size() + length);
            exposedByteArrayOutputStream.copyBufferTo(result, offset);
            return result;
        }
    }

    private static byte[] readBytesCopy(InputStream byteSource) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        copyAll(byteSource, buffer);
        return buffer.toByteArray();
    }

    private static void closeQuietly(@Nullable ParcelFileDescriptor closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Like closeQuietly, but a failed close is logged at debug level under the caller's tag and
     * message.
     */
    private static void closeWithLog(@Nullable Closeable closeable, String tag, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.d(tag, message, e);
            }
        }
    }

    private static void closeQuietly(@Nullable ServerSocket closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    private static void closeQuietly(@Nullable Socket closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    // Checks for the little-endian GZIP magic number 0x8b1f.
    private static boolean isGzipData(byte[] data) {
        return data.length > 1 && ((data[0] & 255) | ((data[1] & 255) << 8)) == GZIPInputStream.GZIP_MAGIC;
    }

    private static byte[] readFileBytes(File file) throws IOException {
        return new FileBytesReader(file, (byte) 0).readAll();
    }

    /**
     * Requires an existing file and empties it in place: opens it read-write, blocks in
     * FileChannel.lock until an exclusive lock on the whole file is granted, then truncates it to
     * zero bytes. The lock is released and the file closed on both the success and failure paths.
     * On failure the original throwable is rethrown after cleanup. OverlappingFileLockException
     * comes from lock when this process already holds an overlapping lock.
     */
    @WorkerThread
    private static void truncateWithLock(File file) throws IOException, OverlappingFileLockException {
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        FileLock fileLock = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            FileChannel channel = randomAccessFile.getChannel();
            fileLock = channel.lock();
            channel.truncate(0);
        } catch (Throwable th) {
            if (fileLock != null && fileLock.isValid()) {
                try {
                    fileLock.release();
                } catch (IOException e2) {
                }
            }
            if (randomAccessFile != null) {
                closeQuietly(randomAccessFile);
            }
            throw th;
        }
        if (fileLock != null && fileLock.isValid()) {
            try {
                fileLock.release();
            } catch (IOException e) {
            }
        }
        closeQuietly(randomAccessFile);
    }
}
