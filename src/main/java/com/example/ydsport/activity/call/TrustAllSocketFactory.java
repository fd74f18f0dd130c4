/*
 * Extends the Apache HttpClient SSLSocketFactory and overrides its two socket methods to use a TLS
 * SSLContext of its own. That context is set up with trust managers from the same truststore that
 * is passed to the parent constructor. The field initializer runs after super(truststore) and
 * before the constructor body, so sslContext already exists when init is called.
 */
package com.example.ydsport.activity.call;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * TLS socket factory whose sockets come from its own context, also built from the
 * truststore given to super.
 */
class TrustAllSocketFactory extends SSLSocketFactory {

    /**
     * getInstance can throw NoSuchAlgorithmException, which the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null truststore would make the factory use the platform's default trusted
        // certificates.
        tmf.init(truststore);
        TrustManager[] tms = tmf.getTrustManagers();
        // No key managers are given, so these sockets present no client certificate. The null
        // third argument uses the default SecureRandom.
        sslContext.init(null, tms, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Creates an unconnected socket from the custom context; the caller connects it.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket in TLS. When autoClose is true, closing the TLS socket
        // also closes the one underneath.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
