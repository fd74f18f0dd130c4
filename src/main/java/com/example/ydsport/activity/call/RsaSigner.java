/*
 * Signs text with an RSA private key using SHA1withRSA and returns the signature as text.
 */
package com.example.ydsport.activity.call;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    public static String signSha1Rsa(String content, String key) {
        String sign_sha1 = null;
        try {
            // Base64Util.decode must produce DER bytes of a PKCS#8 private key, or generatePrivate
            // throws.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Util.decode(key));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            // Signing the UTF-8 bytes means the other side must check the signature against the
            // same encoding.
            signature.update(content.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            sign_sha1 = Base64Util.encode((signed));
        } catch (Exception e) {
            // Any failure is only logged, and the method then returns null.
            e.printStackTrace();
        }
        return sign_sha1;
    }
}
