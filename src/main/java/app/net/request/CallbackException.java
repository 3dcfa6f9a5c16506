package app.net.request;

/**
 * A converter's refusal of a response, with the error code for the listener.
 */
public class CallbackException extends Exception {
    private final int code;

    public CallbackException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
