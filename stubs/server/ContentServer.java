// Stand-in for the app's content server, which cannot be had. It listens on 127.0.0.1 only:
// port 80 (http) and 443 (https, key store stubs/server/server.p12, a self-signed certificate for
// every host name the app calls). The app's host names reach it through the hosts file
// stubs/server/hosts, and the app's client trusts its certificate through stubs/server/truststore.jks:
//     -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=stubs/server/truststore.jks
// (paths relative to the project root, the working directory of the tests and of the start command).
// The two stores were made once with keytool (password "changeit"):
//   keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=content-server stand-in"
//           -ext "SAN=dns:<every name in hosts>,dns:localhost,ip:127.0.0.1" -keystore server.p12 -storetype PKCS12
//   keytool -exportcert -alias server -keystore server.p12 -file server.crt
//   keytool -importcert -noprompt -alias server -file server.crt -keystore truststore.jks -storetype JKS
// A host name added to hosts needs a new pair of stores with that name in the certificate.
// Start command (the server needs only the JDK and Gson):
//   java -cp target/classes:<gson-2.10.1.jar> server.ContentServer
//
// Every API answer is the envelope {"code": int, "msg": string, "data": ...} (code 200 = success),
// computed from the request and from the state kept here (Api.java); the catalogue is read from
// stubs/server/catalogue.json. Besides it serves placeholder images (any path ending in .png/.jpg),
// HLS playlists and segments (/hls/..., /live/...), and small HTML pages (h5/..., pay/page, share/...).
//
// Use: ContentServer server = ContentServer.start(); ... server.stop();
// The system property server.applock (0 full app, 1 review mode; default 0) is read at start;
// setAppLock changes it for the run. server.latest (a version code) makes setting/update offer
// that version to an older app; server.log=true prints each request it answers. Billing is not
// rebuilt: an order stays unpaid unless markOrderPaid is called (tests only).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    static final String DIR = "stubs/server/";
    private static final String KEY_STORE = DIR + "server.p12";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();
    public static final int HTTP_PORT = 80;
    public static final int HTTPS_PORT = 443;

    private static ContentServer running;

    private final Api api;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    private ContentServer(Api api) {
        this.api = api;
    }

    /**
     * Starts the server (catalogue read from stubs/server/catalogue.json, fresh state), or returns
     * the one already running in this JVM.
     */
    public static synchronized ContentServer start() throws IOException {
        if (running != null) {
            return running;
        }
        ContentServer server = new ContentServer(new Api(Catalogue.load(DIR + "catalogue.json"),
                Integer.parseInt(System.getProperty("server.applock", "0").trim())));
        server.listen();
        running = server;
        System.out.println("content server: listening on 127.0.0.1:" + HTTP_PORT + " (http) and 127.0.0.1:" + HTTPS_PORT + " (https)");
        return server;
    }

    /** Stops listening; the state kept is dropped (a later start begins afresh). */
    public void stop() {
        synchronized (ContentServer.class) {
            if (http != null) {
                http.stop(0);
            }
            if (https != null) {
                https.stop(0);
            }
            if (executor != null) {
                executor.shutdownNow();
            }
            if (running == this) {
                running = null;
            }
        }
    }

    /** The applock the config answers carry: 0 full app, 1 review mode. */
    public void setAppLock(int applock) {
        api.setAppLock(applock);
    }

    /** The last SMS code sent to phone (null when none was sent). */
    public String lastSmsCode(String phone) {
        return api.lastSmsCode(phone);
    }

    /** The ad reports (exposures, clicks, player reports) received so far, each "path {params}". */
    public java.util.List<String> adReports() {
        return api.adReports();
    }

    /** Marks a pay order paid (only a test calls this; billing itself is not rebuilt). */
    public void markOrderPaid(String orderno) {
        api.markOrderPaid(orderno);
    }

    /** Makes setting/update offer version with those release notes (force_update 1: forced); only a test calls this. */
    public void offerUpdate(String version, int forceUpdate, String intro) {
        api.offerUpdate(version, forceUpdate, intro);
    }

    /** Makes the ad config name networks for the splash slot, first and substitute ("1" GDT, "2" CSJ). */
    public void offerSplashAd(String adtype, String substitute) {
        api.offerSplashAd(adtype, substitute);
    }

    /** Switches the ad config's places (the catalogue's "ads") off, or on again (tests only). */
    public void setAds(boolean on) {
        api.setAds(on);
    }

    /** The user's reports (report/index, user/share_upload) received so far, each "path {params}". */
    public java.util.List<String> userReports() {
        return api.userReports();
    }

    /** The app's own reports (play errors, channel, live and cast reports, behaviour logs) received so far, each "path {params}". */
    public java.util.List<String> appReports() {
        return api.appReports();
    }

    private void listen() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(loopback, HTTP_PORT), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                ks.load(in, KEY_STORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEY_STORE_PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(loopback, HTTPS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (IOException e) {
            http.stop(0);
            throw e;
        } catch (Exception e) {
            http.stop(0);
            throw new IOException("content server: key store " + KEY_STORE + ": " + e, e);
        }
        https.createContext("/", this::handle);
        https.setExecutor(executor);
        http.start();
        https.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            java.net.URI target = ex.getRequestURI();
            // "base/" + "/path" gives "//path", which the URI reads as an authority and a path:
            // both are the request's path
            String path = (target.getScheme() == null && target.getRawAuthority() != null ? "/" + target.getRawAuthority() : "")
                    + target.getRawPath();
            // "base/" + "/path" gives "//path": one request path whatever the slashes
            path = path.replaceAll("/+", "/");
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, java.util.List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) {
                    headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
                }
            }
            if (Boolean.getBoolean("server.log")) {
                System.out.println("server: " + ex.getRequestMethod() + " " + path + " " + params);
            }
            Api.Answer answer = api.handle(ex.getRequestMethod(), host, path, params, headers);
            ex.getResponseHeaders().set("Content-Type", answer.contentType);
            byte[] out = answer.body;
            int status = answer.status;
            // an app's .apk is a file that a download server serves in parts ("Range: bytes=FROM-[TO]"),
            // so a downloader can go on from where it stopped
            java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)")
                    .matcher(headers.getOrDefault("range", ""));
            if (status == 200 && path.endsWith(".apk") && range.matches() && Long.parseLong(range.group(1)) < out.length) {
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? out.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), out.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
                out = java.util.Arrays.copyOfRange(out, from, to + 1);
                status = 206;
            }
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream to = ex.getResponseBody()) {
                to.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The text parts of a multipart body (file parts are noted by their name with "(file)"). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            if (head.contains("filename=")) {
                into.put(m.group(1), "(file)");
            } else {
                into.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The start command: runs the server until the process ends. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
