package app.settings;

/**
 * The countdown the server returns for a device report. The JSON keys are hidden, so the fields
 * are named by position.
 */
public final class CountdownInfo {
    private final long time1;
    private final long time2;
    private final long time3;
    private final int number;
    private final long time4;
    private final String text;

    public CountdownInfo(long time1, long time2, long time3, int number, long time4, String text) {
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.number = number;
        this.time4 = time4;
        this.text = text;
    }
}
