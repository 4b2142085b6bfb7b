/*
 * Opens http URLs in tests through a wrapper around the JVM's own connection, so header lookups
 * work as on a device. install() registers a handler factory once per JVM; each connection it
 * opens wraps one from the JVM's handler. Only getHeaderFields() changes anything, copying the
 * wrapped map into one keyed case-insensitively; every other call passes straight to the wrapped
 * connection.
 */
package com.video.lizhi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An http connection as a device's HttpURLConnection gives it: its header map finds a field by
 * any case, as a phone's does. Under Robolectric the JVM's connection keeps the case that the
 * server sent ("Content-length" from the content server), so a library that asks for
 * "Content-Length" (Aria, for a download's length) found none. Everything else is the JVM's own
 * connection.
 */
final class DeviceHttpConnection extends HttpURLConnection {
    /**
     * The connection opened by the JVM's own http handler; it does all the network work and holds
     * all the state.
     */
    private final HttpURLConnection c;

    /**
     * Private, so instances come only from the handler that install() registers.
     */
    private DeviceHttpConnection(HttpURLConnection c) {
        super(c.getURL());
        this.c = c;
    }

    /** Opens http URLs through these connections from now on, in this JVM (once). */
    static void install() {
        // URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a
        // second call, which is why that Error is caught below.
        try {
            URL jvm = new URL("http://localhost/"); // keeps the JVM's own http handler
            // Returning null for every protocol but http leaves https and the rest to the JVM's
            // default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected java.net.URLConnection openConnection(URL u) throws IOException {
                    // Resolving u against jvm, whose protocol matches, gives the new URL jvm's
                    // handler and not this factory's, so opening it reaches the JVM's connection
                    // without coming back here; the cast holds because that handler opens http
                    // connections.
                    return new DeviceHttpConnection((HttpURLConnection) new URL(jvm, u.toExternalForm()).openConnection());
                }
            });
        } catch (Error alreadyInstalled) {
            // an earlier test of this JVM installed it
        } catch (java.net.MalformedURLException e) {
            // The literal above is well formed, so this only wraps the checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        // For example, a field the server sent as "Content-length" is then found by
        // get("Content-Length") or get("content-length").
        Map<String, List<String>> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        c.getHeaderFields().forEach((k, v) -> {
            // The JVM keys the status line with null, and a TreeMap ordered by this comparator
            // cannot take a null key, so that entry is left out of the copy.
            if (k != null) fields.put(k, v);
        });
        // A new map on each call, so changing it does not reach the wrapped connection.
        return fields;
    }

    /**
     * From here on each member delegates to c; the fields this object inherits (connected,
     * timeouts, request properties) are never set, so every read and write must go through c.
     */
    @Override public void connect() throws IOException { c.connect(); }
    @Override public void disconnect() { c.disconnect(); }
    @Override public boolean usingProxy() { return c.usingProxy(); }
    @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
    @Override public InputStream getErrorStream() { return c.getErrorStream(); }
    @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
    @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
    @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
    @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
    @Override public void setRequestMethod(String method) throws java.net.ProtocolException { c.setRequestMethod(method); }
    @Override public String getRequestMethod() { return c.getRequestMethod(); }
    @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
    @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
    @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
    @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
    @Override public void setConnectTimeout(int timeout) { c.setConnectTimeout(timeout); }
    @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
    @Override public void setReadTimeout(int timeout) { c.setReadTimeout(timeout); }
    @Override public int getReadTimeout() { return c.getReadTimeout(); }
    @Override public void setDoInput(boolean doInput) { c.setDoInput(doInput); }
    @Override public boolean getDoInput() { return c.getDoInput(); }
    @Override public void setDoOutput(boolean doOutput) { c.setDoOutput(doOutput); }
    @Override public boolean getDoOutput() { return c.getDoOutput(); }
    @Override public void setUseCaches(boolean useCaches) { c.setUseCaches(useCaches); }
    @Override public boolean getUseCaches() { return c.getUseCaches(); }
    @Override public void setInstanceFollowRedirects(boolean follow) { c.setInstanceFollowRedirects(follow); }
    @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
    @Override public void setChunkedStreamingMode(int chunk) { c.setChunkedStreamingMode(chunk); }
    @Override public void setFixedLengthStreamingMode(int length) { c.setFixedLengthStreamingMode(length); }
    @Override public void setFixedLengthStreamingMode(long length) { c.setFixedLengthStreamingMode(length); }
    @Override public void setIfModifiedSince(long since) { c.setIfModifiedSince(since); }
    @Override public void setAllowUserInteraction(boolean allow) { c.setAllowUserInteraction(allow); }
    @Override public int getContentLength() { return c.getContentLength(); }
    @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
    @Override public String getContentType() { return c.getContentType(); }
    @Override public String getContentEncoding() { return c.getContentEncoding(); }
    @Override public URL getURL() { return c.getURL(); }
}
