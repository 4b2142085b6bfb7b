package jaygoo.library.m3u8downloader;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import jaygoo.library.m3u8downloader.b.CryptoUtil;

/**
 * Encrypts a downloaded file in place with M3u8Config's encrypt key while it is not being played,
 * and decrypts it again for playback. Without a key both leave the file as it is. Files are marked
 * by a ".enc" twin name while encrypted, so encrypting twice or decrypting a plain file does
 * nothing.
 */
public class M3u8Files {
    private static final String ENCRYPTED_SUFFIX = ".enc";

    /** Encrypts dir/fileName (to dir/fileName.enc). */
    public static void encryptFile(String dir, String fileName) throws Exception {
        String key = M3u8Config.getEncryptKey();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(fileName)) {
            return;
        }
        File plain = new File(dir, fileName);
        if (!plain.isFile()) {
            return;
        }
        File encrypted = new File(dir, fileName + ENCRYPTED_SUFFIX);
        write(encrypted, CryptoUtil.encrypt(key, Files.readAllBytes(plain.toPath())));
        plain.delete();
    }

    /** Decrypts dir/fileName.enc back to dir/fileName. */
    public static void decryptFile(String dir, String fileName) throws Exception {
        String key = M3u8Config.getEncryptKey();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(fileName)) {
            return;
        }
        File encrypted = new File(dir, fileName + ENCRYPTED_SUFFIX);
        if (!encrypted.isFile()) {
            return;
        }
        File plain = new File(dir, fileName);
        write(plain, CryptoUtil.decrypt(key, Files.readAllBytes(encrypted.toPath())));
        encrypted.delete();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
