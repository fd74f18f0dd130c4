/*
 * Returns the MD5 digest of the bytes as a 32-character lowercase hex string, or null if MD5 is
 * not available.
 */
package com.example.ydsport.activity.call;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 小写十六进制 MD5
 */
class Md5Util {
    static String md5(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(buffer)) {
                // The mask makes each byte 0 to 255, so it always prints as two digits: 0x0a gives
                // "0a" and -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
