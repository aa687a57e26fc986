package http;

/**
 * The raw HTTP response: status code and body text.
 */
public final class Response {
    private final int code;
    private final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
