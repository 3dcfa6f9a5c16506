package velvolor;

/**
 * Whether the template preview's action has been reported in this run.
 */
public final class ReportState {
    public static final Companion Companion = new Companion();
    private static volatile boolean reported;

    private ReportState() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void setReported(boolean value) {
            reported = value;
        }

        public boolean isReported() {
            return reported;
        }
    }
}
