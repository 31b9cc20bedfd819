/*
 * Seals and opens strings with AES-GCM: cipher derives a 128-bit key and sets up the mode, seal
 * prepends a fresh random IV, and open splits it back off. encrypt and decrypt pass no associated
 * data and turn failures into an empty string. DeviceCipher calls seal and open directly, so its
 * failures surface as exceptions.
 */
package OItHRu5_ralsatra;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the strings that the SDK keeps at rest (preferences, files): AES-GCM under a key
 * derived from the caller's key, a random IV before the sealed bytes, all in Base64.
 */
public class AesCipher {
    /**
     * This is a 96-bit IV, and a fresh random one for every seal keeps IVs from repeating under
     * one key.
     */
    private static final int IV_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String value, String key) {
        try {
            return seal(value, key, null);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    /**
     * An empty result means either failure or an empty plaintext. Bad Base64 raises
     * IllegalArgumentException, and a wrong key or altered data raises GeneralSecurityException.
     */
    public static String decrypt(String value, String key) {
        try {
            return open(value, key, null);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    static String seal(String value, String key, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv, associatedData).doFinal(value.getBytes(StandardCharsets.UTF_8));
        // The layout is IV, then ciphertext, then the 16-byte tag. A 5-byte value gives 12 + 5 +
        // 16 = 33 bytes, which is 44 Base64 characters.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    static String open(String value, String key, byte[] associatedData) throws GeneralSecurityException {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        if (in.length < IV_LENGTH) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, IV_LENGTH), associatedData);
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv, byte[] associatedData) throws GeneralSecurityException {
        // Takes the first 16 bytes of SHA-256 over the UTF-8 key, so any key string yields an
        // AES-128 key.
        byte[] secret = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, iv));
        // The associated data given to open must match what seal used, or the tag check fails.
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }
}
