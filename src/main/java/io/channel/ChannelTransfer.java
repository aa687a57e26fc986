package io.channel;

import java.io.IOException;
import java.nio.channels.FileChannel;

import checks.Guards;

import annotations.NonNull2;

import buffer.ChannelBuffer;

public final class ChannelTransfer {

    @NonNull2
    public final FileChannel channel;

    public ChannelTransfer(@NonNull2 FileChannel channel) {
        Guards.checkNotNull(channel, "fileChannel");
        this.channel = channel;
    }

    public final void transferTo(long offset, @NonNull2 ChannelBuffer buffer, long byteCount) {
        try {
            Guards.checkNotNull(buffer, "sink");
            if (byteCount < 0) throw new IndexOutOfBoundsException();
            while (byteCount > 0L) {
                long bytesWritten = channel.transferTo(offset, byteCount, buffer);
                offset += bytesWritten;
                byteCount -= bytesWritten;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void transferFrom(long offset, @NonNull2 ChannelBuffer buffer, long byteCount) throws IOException {
        Guards.checkNotNull(buffer, "source");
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
