package app.common.ui.core.exception;

/**
 * A server error with its code.
 */
public class ErrorHandler extends Exception {
    private final int code;

    public ErrorHandler(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
