package app.core.sdk.common.result;

/**
 * The result of parsing a server reply: the parsed value, or null when the reply was not of the expected
 * shape.
 */
public final class ParseResult<T> {
    private final T data;

    public ParseResult(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return data != null;
    }

    public T getData() {
        return data;
    }
}
