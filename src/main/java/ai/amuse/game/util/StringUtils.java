/*
 * Random letters and digits, used as the request nonce.
 */
package ai.amuse.game.util;

import java.security.SecureRandom;

public abstract class StringUtils {
    /**
     * 62 characters, so each one drawn carries about 5.95 bits.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        // A length of 0 gives ""; a negative length makes the StringBuilder constructor throw
        // NegativeArraySizeException.
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) is uniform over 0 to 61, so every character is equally likely.
            text.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return text.toString();
    }
}
