/*
 * Runnable that encrypts one file through M3u8Files.encryptFile, taking the folder from the server
 * returned by M3u8Utils.getServer() when it runs and only the file name from the M3u8Server it was
 * given; any exception goes to Logger.error.
 */
package jaygoo.library.m3u8downloader.a;

import jaygoo.library.m3u8downloader.M3u8Files;
import jaygoo.library.m3u8downloader.M3u8Utils;
import jaygoo.library.m3u8downloader.b.Logger;

class EncryptTask implements Runnable {
    EncryptTask(M3u8Server m3u8Server) {
        this.m3u8Server = m3u8Server;
    }

    @Override
    public void run() {
        try {
            M3u8Files.encryptFile(M3u8Utils.getServer().getLocalPath(), m3u8Server.fileName);
        } catch (Exception e) {
            Logger.error("M3u8Server encrypt: " + e.getMessage());
        }
    }

    final M3u8Server m3u8Server;
}
