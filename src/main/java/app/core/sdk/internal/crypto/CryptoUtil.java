package app.core.sdk.internal.crypto;

import util.crypto.AesCrypto;

/**
 * Encryption of the SDK's stored session: AES with the given key ({@link AesCrypto}); "" when it fails.
 */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static String encrypt(String key, String value, String tag) {
        String result = value == null ? null : AesCrypto.encrypt(key, value);
        return result == null ? "" : result;
    }

    public static String decrypt(String key, String value, String tag) {
        String result = value == null ? null : AesCrypto.decrypt(key, value);
        return result == null ? "" : result;
    }
}
