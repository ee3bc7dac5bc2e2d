/*
 * Wraps a given Mac in a FingerprintManager.CryptoObject for fingerprint authentication calls.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;

import javax.crypto.Mac;

public final class FingerprintCrypto {

    public static FingerprintManager.CryptoObject createCryptoObject(Mac core) {
        return new FingerprintManager.CryptoObject(core);
    }

}
