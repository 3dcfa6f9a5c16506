package photo.editor.app.common.material.data.state;

/**
 * Why a material load failed.
 */
public enum LoadError {
    NO_NETWORK,
    SERVER_ERROR,
    PARSE_ERROR,
    TIMEOUT,
    REQUEST_FAILED,
    INVALID_DATA,
    EMPTY,
    UNSUPPORTED
}
