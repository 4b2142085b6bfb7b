package jaygoo.library.m3u8downloader.a;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import jaygoo.library.m3u8downloader.b.Logger;

/**
 * A small HTTP server on 127.0.0.1 that serves downloaded files for offline play: GET /&lt;absolute
 * path of a file&gt; answers with the file (playlists as application/vnd.apple.mpegurl, anything
 * else as video/mp2t), 404 when there is none. createLocalUrl(file) gives the URL of a local file
 * and remembers it as the file being played; onResume() decrypts that file and onPause() encrypts
 * it again (M3u8Files, on a thread of their own).
 */
public class M3u8Server implements Runnable {
    private static final int DEFAULT_PORT = 8686;

    private final int port;
    private ServerSocket serverSocket;
    private String localPath;
    /** Name of the file being played, inside getLocalPath(). */
    String fileName;

    public M3u8Server() {
        this(DEFAULT_PORT);
    }

    public M3u8Server(int port) {
        this.port = port;
    }

    /** The folder of the file being played. */
    public String getLocalPath() {
        return localPath;
    }

    /** The URL this server serves filePath under; filePath becomes the file being played. */
    public String createLocalUrl(String filePath) {
        File file = new File(filePath);
        localPath = file.getParent();
        fileName = file.getName();
        try {
            return new URI("http", null, "127.0.0.1", getPort(), file.getAbsolutePath(), null, null).toASCIIString();
        } catch (URISyntaxException e) {
            return "http://127.0.0.1:" + getPort() + file.getAbsolutePath();
        }
    }

    /** The port it listens on (the one it got when started on port 0). */
    public int getPort() {
        ServerSocket s = serverSocket;
        return s != null ? s.getLocalPort() : port;
    }

    /** Starts listening, unless it already does. */
    public synchronized void execute() throws IOException {
        if (serverSocket != null) {
            return;
        }
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this, "M3u8Server");
        t.setDaemon(true);
        t.start();
    }

    /** Stops listening. */
    public synchronized void finish() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
    }

    public void onPause() {
        new Thread(new EncryptTask(this)).start();
    }

    public void onResume() {
        new Thread(new DecryptTask(this)).start();
    }

    @Override
    public void run() {
        ServerSocket s = serverSocket;
        while (s != null && !s.isClosed()) {
            try {
                final Socket socket = s.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                });
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                Logger.debug("M3u8Server stopped: " + e.getMessage());
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket sock = socket; OutputStream out = sock.getOutputStream()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // headers are not needed
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                answer(out, "405 Method Not Allowed", "text/plain", null, 0);
                return;
            }
            String path = parts[1];
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            File file = new File(URLDecoder.decode(path.replace("+", "%2B"), "UTF-8"));
            Logger.debug("M3u8Server GET " + file);
            if (!file.isFile() || !inLocalPath(file)) {
                answer(out, "404 Not Found", "text/plain", null, 0);
                return;
            }
            String type = file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t";
            try (InputStream in = "HEAD".equals(parts[0]) ? null : new FileInputStream(file)) {
                answer(out, "200 OK", type, in, file.length());
            }
        } catch (IOException e) {
            Logger.error("M3u8Server: " + e.getMessage());
        }
    }

    private boolean inLocalPath(File file) throws IOException {
        String root = localPath;
        return root != null && file.getCanonicalPath().startsWith(new File(root).getCanonicalPath() + File.separator);
    }

    private static void answer(OutputStream out, String status, String type, InputStream body, long length) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (body != null) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = body.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        out.flush();
    }
}
