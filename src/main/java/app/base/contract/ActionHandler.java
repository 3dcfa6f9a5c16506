package app.base.contract;

/**
 * A panel's presenter: {@link #close} keeps what the panel did and closes it, {@link #release} drops it.
 */
public interface ActionHandler {
    void close();

    void release();
}
