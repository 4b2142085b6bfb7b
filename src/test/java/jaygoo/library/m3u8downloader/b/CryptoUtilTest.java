/*
 * Checks the m3u8 library's segment cipher and its naming helpers: bytes encrypted under a
 * generated key come back only under that same key, a null key passes bytes through untouched, hex
 * round-trips, and md5 names keep their leading zeros.
 */
package jaygoo.library.m3u8downloader.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The segment encryption of the m3u8 library, and the md5 names it gives files. */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {

    @Test
    public void encryptedBytesDecryptWithTheSameKeyOnly() throws Exception {
        byte[] segment = new byte[1000];
        // (byte) (i * 7) wraps past 127, so the segment holds varied bytes rather than one
        // repeated value.
        for (int i = 0; i < segment.length; i++) segment[i] = (byte) (i * 7);
        String key = CryptoUtil.generateKey();
        assertEquals(32, key.length());

        byte[] encrypted = CryptoUtil.encrypt(key, segment);
        // Only the first 1000 bytes are compared, since the encrypted array may be longer than the
        // input.
        assertFalse(Arrays.equals(segment, Arrays.copyOf(encrypted, segment.length)));
        assertArrayEquals(segment, CryptoUtil.decrypt(key, encrypted));

        String other = CryptoUtil.generateKey();
        // Passes whether decrypt throws under the wrong key or returns other bytes; the lambda
        // throws in the second case.
        assertThrows(Exception.class, () -> {
            byte[] wrong = CryptoUtil.decrypt(other, encrypted);
            if (!Arrays.equals(wrong, segment)) throw new Exception("wrong key");
        });
    }

    @Test
    public void noKeyLeavesTheBytesAsTheyAre() throws Exception {
        byte[] plain = "#EXTM3U".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(plain, CryptoUtil.encrypt(null, plain));
        assertArrayEquals(plain, CryptoUtil.decrypt(null, plain));
    }

    @Test
    public void hexRoundTripsAndMd5IsLowerCaseAndPadded() {
        assertEquals("00FF10", CryptoUtil.toHex(CryptoUtil.hexToBytes("00ff10")));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        // md5("jk8ss") starts with a zero nibble: the 32 characters keep it
        assertEquals(32, Md5Util.md5("jk8ss").length());
    }
}
