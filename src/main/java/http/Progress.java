package http;

/**
 * Transfer progress of a request, handed to HttpCallback.onProgress (no request reports any).
 */
public final class Progress {
}
