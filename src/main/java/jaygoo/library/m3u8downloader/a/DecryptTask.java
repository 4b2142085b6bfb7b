/*
 * Runnable that decrypts one file in place through M3u8Files.decryptFile, taking the folder from
 * the server returned by M3u8Utils.getServer() when it runs and only the file name from the
 * M3u8Server it was given; any exception goes to Logger.error.
 */
package jaygoo.library.m3u8downloader.a;

import jaygoo.library.m3u8downloader.M3u8Files;
import jaygoo.library.m3u8downloader.M3u8Utils;
import jaygoo.library.m3u8downloader.b.Logger;

class DecryptTask implements Runnable {
    DecryptTask(M3u8Server m3u8Server) {
        this.m3u8Server = m3u8Server;
    }

    @Override
    public void run() {
        try {
            M3u8Files.decryptFile(M3u8Utils.getServer().getLocalPath(), m3u8Server.fileName);
        } catch (Exception e) {
            Logger.error("M3u8Server decrypt: " + e.getMessage());
        }
    }

    final M3u8Server m3u8Server;
}
