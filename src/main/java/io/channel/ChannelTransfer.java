/*
 * Moves bytes between a FileChannel at an explicit file offset and an okio Buffer. It loops until
 * the requested count is done, because a single channel transfer may move fewer bytes than asked.
 */
package io.channel;

import java.io.IOException;
import java.nio.channels.FileChannel;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import okio.Buffer;

public final class ChannelTransfer {

    @NonNull
    public final FileChannel channel;

    public ChannelTransfer(@NonNull FileChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "fileChannel");
        this.channel = channel;
    }

    public final void transferTo(long offset, @NonNull Buffer buffer, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(buffer, "sink");
            // A negative count is rejected; a count of zero skips the loop and writes nothing.
            if (byteCount < 0) throw new IndexOutOfBoundsException();
            while (byteCount > 0L) {
                // The offset and remaining count both advance by the number of bytes each call
                // reports as moved.
                long bytesWritten = channel.transferTo(offset, byteCount, buffer);
                offset += bytesWritten;
                byteCount -= bytesWritten;
            }
        } catch (Throwable thrown) {
            // Any throwable leaves unwrapped, checked IOException included, even though this
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final void transferFrom(long offset, @NonNull Buffer buffer, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "source");
        // A count larger than the buffer holds is rejected up front; for example, 10 bytes from an
        // 8-byte buffer throws IndexOutOfBoundsException.
        if (byteCount < 0 || byteCount > buffer.size()) throw new IndexOutOfBoundsException();
        while (byteCount > 0L) {
            long bytesRead = channel.transferFrom(buffer, offset, byteCount);
            offset += bytesRead;
            byteCount -= bytesRead;
        }
    }

    // rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
