package app.settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters, and checks the signatures of server replies.
 */
public final class Signer {
    private Signer() {
    }

    /**
     * SHA-256 (lower-case hex) of the parameters as "k1=v1&k2=v2..." in key order, followed by
     * {@code key}.
     */
    public static final String sign(Map<String, String> params, String key) throws NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(key);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /**
     * Server signatures are made with the server's key, which the app does not hold, so no
     * signature can be checked here: nothing passes.
     */
    public static final boolean verify(Map<String, String> params, String key, String signature) {
        return false;
    }
}
