/*
 * Apache SSLSocketFactory whose sockets come from its own TLS SSLContext, which is set up with the
 * platform's default trust managers. The truststore passed to the constructor goes only to the
 * superclass, and both createSocket overrides ignore it and use sslContext.
 */
package jaygoo.library.m3u8downloader.b;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trusted certificates.
        tmf.init((KeyStore) null);
        TrustManager[] tms = tmf.getTrustManagers();
        // Null key managers mean no client certificate is offered, and a null SecureRandom uses
        // the default source.
        sslContext.init(null, tms, null);
    }

    /**
     * Field initialisers run after super() returns and before the rest of the constructor body, so
     * sslContext is already set when init is called on it.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        // Wraps an already connected socket in TLS; when autoClose is true, closing the TLS socket
        // also closes the wrapped one.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
