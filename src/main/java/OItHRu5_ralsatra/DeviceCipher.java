/*
 * Binds AesCipher's seal and open to one key per app and device. Unlike encrypt and decrypt,
 * failures propagate to the caller as GeneralSecurityException.
 */
package OItHRu5_ralsatra;

import android.content.Context;
import android.provider.Settings;

import java.security.GeneralSecurityException;

/** Encryption of the strings kept at rest, keyed per app and device (API 23 and up). */
public class DeviceCipher {
    private final String key;

    private DeviceCipher(String key) {
        this.key = key;
    }

    /**
     * A null ANDROID_ID becomes the text "null" in the key. Data sealed under one ANDROID_ID
     * cannot be opened after it changes.
     */
    public static DeviceCipher forContext(Context context) {
        return new DeviceCipher(context.getPackageName() + '/'
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String encrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        return AesCipher.seal(value, key, associatedData);
    }

    public String decrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        return AesCipher.open(value, key, associatedData);
    }
}
