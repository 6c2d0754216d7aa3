package com.veldania.zmall.stub;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the one HTTPS host the app calls itself (the partner login). The JVM's
 * http.proxyHost does not carry HTTPS, so https.proxyHost points at this small CONNECT proxy; every
 * tunnel it opens leads to an HttpsServer with the same routes as the plain server. Its certificate
 * (www.partner-shop.example, src/test/resources/partner.p12) is what this JVM's HTTPS connections
 * trust.
 */
final class TlsTunnel {

    private static final char[] PASSWORD = "partner".toCharArray();

    private TlsTunnel() {
    }

    static void start(HttpHandler handler) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        SSLContext ssl;
        try (InputStream in = TlsTunnel.class.getResourceAsStream("/partner.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        ServerSocket proxy = new ServerSocket(0, 50, loopback);
        daemon(() -> {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client, new InetSocketAddress(loopback, https.getAddress().getPort())));
            }
        });
        System.setProperty("https.proxyHost", loopback.getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    /** Reads the CONNECT request, answers 200 and then copies bytes both ways. */
    private static void tunnel(Socket client, InetSocketAddress target) throws IOException {
        InputStream in = client.getInputStream();
        int last4 = 0;
        while (last4 != 0x0d0a0d0a) {
            int b = in.read();
            if (b < 0) {
                client.close();
                return;
            }
            last4 = (last4 << 8) | b;
        }
        // The CONNECT request's target host and port are read past and never used: every tunnel
        // goes to the local HttpsServer, unlike a standard HTTP proxy, which opens its connection
        // to the host and port that the CONNECT line names.
        Socket server = new Socket(target.getAddress(), target.getPort());
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        daemon(() -> copy(server.getInputStream(), client.getOutputStream(), client));
        copy(in, server.getOutputStream(), server);
    }

    private static void copy(InputStream from, OutputStream to, Socket toClose) throws IOException {
        try (Socket closing = toClose) {
            from.transferTo(to);
        }
    }

    private interface Task {
        void run() throws IOException;
    }

    private static void daemon(Task task) {
        Thread thread = new Thread(() -> {
            try {
                task.run();
            } catch (IOException ignored) {
                // a side closed the connection
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
