/*
 * Base64 helpers using NO_WRAP, so the encoded text has no line breaks.
 */
package com.example.ydsport.activity.call;

import android.util.Base64;

class Base64Util {
    static byte[] decode(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
