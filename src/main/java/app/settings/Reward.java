package app.settings;

/**
 * A reward granted by the server: a status value and the time it runs out.
 */
public final class Reward {
    private final int status;
    private final long expireTime;

    public Reward(int status, long expireTime) {
        this.status = status;
        this.expireTime = expireTime;
    }
}
