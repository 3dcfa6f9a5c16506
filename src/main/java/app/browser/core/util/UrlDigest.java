/*
 * Turns a page address into a fixed-length key by taking the SHA-256 of its UTF-8 bytes and
 * writing it as lowercase hex.
 */
package app.browser.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of page addresses.
 */
public final class UrlDigest {
    private UrlDigest() {
    }

    /** The SHA-256 of the address, in hex. */
    public static String digest(String url) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x keeps the leading zero and reads a negative byte as its unsigned value, so
                // each of the 32 bytes gives two characters and the result is 64 long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
