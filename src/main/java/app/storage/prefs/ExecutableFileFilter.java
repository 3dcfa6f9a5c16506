package app.storage.prefs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a property from a file ({@link SystemPropertyReader}'s fallback).
 */
public final class ExecutableFileFilter {
    private ExecutableFileFilter() {
    }

    /** The text of the file at {@code path} without surrounding white space, or "" when it cannot be read. */
    public static String provider(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8").trim();
        } catch (IOException e) {
            return "";
        }
    }
}
