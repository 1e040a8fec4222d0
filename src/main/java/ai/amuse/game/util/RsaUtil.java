/*
 * Encrypts passwords with the server's RSA public key (base64 X.509, as pwd_key returns it).
 */
package ai.amuse.game.util;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public abstract class RsaUtil {
    public static RSAPublicKey parsePublicKey(String key) throws GeneralSecurityException {
        // The MIME decoder skips line breaks and other non-base64 characters, so a key wrapped
        // over several lines still decodes.
        byte[] encoded = Base64.getMimeDecoder().decode(key);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static byte[] encrypt(byte[] data, RSAPublicKey publicKey) throws GeneralSecurityException {
        // PKCS#1 v1.5 padding limits one call to the key length in bytes minus 11, e.g. 245 bytes
        // for a 2048-bit key; longer data makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
