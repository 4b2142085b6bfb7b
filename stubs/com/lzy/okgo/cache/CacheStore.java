// Part of the OkGo stand-in (library com.lzy.net:okgo, not served): the store behind CacheMode.
// GET answers (status, content type, body bytes) are kept as files under the app's cache folder
// (<cacheDir>/okgo_cache/<md5 of the cache key>); the cache key is the full URL with its query.
package com.lzy.okgo.cache;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CacheStore {

    /** One stored answer. */
    public static final class Entry {
        public final int code;
        public final String contentType;
        public final byte[] body;

        Entry(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final File dir;

    public CacheStore(Context context) {
        this.dir = new File(context.getCacheDir(), "okgo_cache");
    }

    public synchronized Entry get(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            int code = in.readInt();
            String type = in.readUTF();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            return new Entry(code, type.isEmpty() ? null : type, body);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, int code, String contentType, byte[] body) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeInt(code);
            out.writeUTF(contentType == null ? "" : contentType);
            out.writeInt(body.length);
            out.write(body);
        } catch (IOException ignored) {
            // an answer that cannot be stored is simply not cached
        }
    }

    private File file(String key) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
