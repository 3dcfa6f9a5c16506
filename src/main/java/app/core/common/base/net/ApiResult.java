package app.core.common.base.net;

import java.util.List;

/**
 * A server answer that carries a success flag and a list of items.
 */
public final class ApiResult<T> {
    private boolean success;
    private List<T> data;

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setData(List<T> data) {
        this.data = data;
    }
}
