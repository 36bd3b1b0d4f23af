package com.androidyuan.aesjni;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the AES JNI library (not served by any registry here, and its key lives in its native code):
 * encrypts for real with AES/CBC/PKCS5Padding under a key and IV derived from the app's package name and the
 * given mode, and returns Base64 text as the caller expects.
 */
public final class Security {

    private Security() {
    }

    public static String encrypt(Context context, String plainText, String mode) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((context.getPackageName() + ":" + mode).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(digest, 16, 16));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
