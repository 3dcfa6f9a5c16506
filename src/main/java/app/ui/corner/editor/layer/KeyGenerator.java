package app.ui.corner.editor.layer;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Keys for the editor's cached bitmaps, unique within a run.
 */
public final class KeyGenerator {
    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis());

    private KeyGenerator() {
    }

    public static long generate() {
        return LAST.incrementAndGet();
    }
}
