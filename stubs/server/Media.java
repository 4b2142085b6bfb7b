// Bytes the content-server stand-in serves besides JSON: plain placeholder images (a PNG of one
// colour, made here), small HLS playlists of three segments (named after the title, episode and
// quality asked for) with the segments' bytes, and the site-9 encrypted play link in the scheme
// com.goodl.aes decrypts (see stubs/com/goodl/aes/AesUtils.java).
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Media {
    /** Segments per playlist and their length in seconds. */
    static final int SEGMENTS = 3;
    static final int SEGMENT_SECONDS = 2;
    /** The library key of com.goodl.aes (AesUtils.MASTER_KEY). */
    private static final String AES_MASTER_KEY = "goodl.aes.master";

    private Media() {
    }

    /** A PNG of width x height pixels, all of the colour the name hashes to. */
    static byte[] png(String name, int width, int height) {
        int h = name.hashCode();
        // muted colours: each channel between 64 and 191
        byte r = (byte) (64 + ((h >>> 16) & 0x7f));
        byte g = (byte) (64 + ((h >>> 8) & 0x7f));
        byte b = (byte) (64 + (h & 0x7f));
        byte[] raw = new byte[height * (1 + width * 3)];
        int p = 0;
        for (int y = 0; y < height; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[p++] = r;
                raw[p++] = g;
                raw[p++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            idat.write(buf, 0, n);
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.writeBytes("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1));
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] a, int off, int v) {
        a[off] = (byte) (v >>> 24);
        a[off + 1] = (byte) (v >>> 16);
        a[off + 2] = (byte) (v >>> 8);
        a[off + 3] = (byte) v;
    }

    /**
     * The HLS media playlist at path (hls/TITLE/EPISODE/QUALITY/index.m3u8, live/CHANNEL/QUALITY/...):
     * SEGMENTS segments named after the playlist's folder (hls/2001/3/2/ gives 2001-3-2-0.ts ..,
     * relative to the playlist's URL), so each title, episode and quality has segments of its own.
     */
    static String playlist(String path) {
        String folder = path.substring(0, Math.max(0, path.lastIndexOf('/')));
        String name = folder.startsWith("hls/") ? folder.substring(4) : folder;
        name = name.replace('/', '-');
        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS)
                .append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < SEGMENTS; i++) {
            sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(".000,\n").append(name).append('-').append(i).append(".ts\n");
        }
        sb.append("#EXT-X-ENDLIST\n");
        return sb.toString();
    }

    /**
     * A segment: MPEG-TS packets (188 bytes, sync byte 0x47) on the null PID, whose payload bytes
     * depend on the segment's path, so every segment has bytes of its own.
     */
    static byte[] segment(String path) {
        int packets = 16;
        byte[] out = new byte[packets * 188];
        Random random = new Random(path.hashCode());
        for (int i = 0; i < packets; i++) {
            int o = i * 188;
            out[o] = 0x47;
            out[o + 1] = 0x1f;
            out[o + 2] = (byte) 0xff;
            out[o + 3] = (byte) (0x10 | (i & 0x0f));
            for (int j = 4; j < 188; j++) {
                out[o + j] = (byte) random.nextInt(256);
            }
        }
        return out;
    }

    /**
     * The site-9 form of url: P + Base64(AES-128/CBC/PKCS5(url, key K, iv P)), P 16 random
     * letters and digits, K = AES-128/ECB/NoPadding decryption of P under the library key. A link
     * holding "http" would be taken for a plain one, so another P is picked then.
     */
    static String encryptLink(String url, Random random) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
        try {
            while (true) {
                StringBuilder p = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    p.append(alphabet.charAt(random.nextInt(alphabet.length())));
                }
                byte[] iv = p.toString().getBytes(StandardCharsets.UTF_8);
                Cipher ecb = Cipher.getInstance("AES/ECB/NoPadding");
                ecb.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_MASTER_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
                byte[] key = ecb.doFinal(iv);
                Cipher cbc = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cbc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                String link = p + Base64.getEncoder().encodeToString(cbc.doFinal(url.getBytes(StandardCharsets.UTF_8)));
                if (!link.contains("http")) {
                    return link;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
