package http;

/**
 * Transfer progress of a request: bytes done out of the total (-1 when unknown).
 */
public final class Progress {
    public final long current;
    public final long total;

    public Progress(long current, long total) {
        this.current = current;
        this.total = total;
    }
}
