package OItHRu5_ralsatra;

import android.content.Context;
import android.provider.Settings;

import java.security.GeneralSecurityException;

/** Encryption of the strings kept at rest, keyed per app and device (API 23 and up). */
public class lannoVan_2 {
    private final String key;

    private lannoVan_2(String key) {
        this.key = key;
    }

    public static lannoVan_2 rallaZo(Context context) {
        return new lannoVan_2(context.getPackageName() + '/'
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String encrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        return K5FAsO9_ralsatra_2.seal(value, key, associatedData);
    }

    public String decrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        return K5FAsO9_ralsatra_2.open(value, key, associatedData);
    }
}
