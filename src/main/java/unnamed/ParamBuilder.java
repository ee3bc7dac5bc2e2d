/*
 * Turns strings into Base64 text, either Blowfish-encrypted under a given or built-in key or,
 * through build, as plain UTF-8. decrypt undoes encrypt by decoding the Base64 first and then
 * running the cipher.
 */
package unnamed;

import android.text.TextUtils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParamBuilder {

    public static final String ALGORITHM = "Blowfish";
    public static final String DEFAULT_KEY = "BLOWFISH_KEY_PLACEHOLDER";

    /**
     * 解密
     * 默认密钥
     */

    public static final String decryptWithDefaultKey(String data) throws Exception {
        return decrypt(data, DEFAULT_KEY);
    }

    /**
     * 解密
     */
    public static final String decrypt(String data, String key) throws Exception {
        // Null or empty input comes back unchanged, without touching the cipher.
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        if (data == null) {
            data = "";
        }
        // Malformed Base64 here, or a cipher failure below, is not caught and reaches the caller
        // as an exception.
        byte[] encryptedData = java.util.Base64.getDecoder().decode(data);
        Key k = new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, k);
        byte[] decryptedData = cipher.doFinal(encryptedData);
        // The plaintext bytes are read with the platform default charset, matching how encrypt
        // takes input.getBytes().
        String decryptedStr = new String(decryptedData);
        return decryptedStr;
    }

    /**
     * 加密
     * 默认密钥
     */

    public static final String encryptWithDefaultKey(String input) throws Exception {
        return encrypt(input, DEFAULT_KEY);
    }


    /**
     * 加密
     */
    public static final String encrypt(String input, String key) throws Exception {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        if (key == null) {
            key = "";
        }
        Key k = new SecretKeySpec(key.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, k);
        byte[] encryptedData = cipher.doFinal(input.getBytes());

        // Base64 lets the ciphertext bytes travel as text, and decrypt expects exactly this form.
        byte[] encoded = java.util.Base64.getEncoder().encode(encryptedData);
        String encryptedStr = new String(encoded);
        return encryptedStr;
    }

    /**
     * A filter text (e.g. recordType='INVENTORY_STS' and warehouseCode = 'WH01') as the filter
     * parameter carries it: Base64 of its UTF-8 bytes.
     */
    public static String build(String filter) {
        // A null filter throws NullPointerException from getBytes.
        return java.util.Base64.getEncoder().encodeToString(filter.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

}
