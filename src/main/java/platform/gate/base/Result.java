package platform.gate.base;

/**
 * Whether a gate is open.
 */
public enum Result {
    OPEN,
    CLOSED
}
