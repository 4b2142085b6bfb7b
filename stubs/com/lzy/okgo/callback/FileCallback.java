// Stand-in for OkGo's FileCallback (library com.lzy.net:okgo, not served): writes the answer body to
// destFileDir/destFileName (folders made as needed), reporting downloadProgress on the main thread
// as bytes arrive, and hands the written File to onSuccess.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {
    /** Least time between two progress reports, in ms. */
    private static final long REFRESH_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // The folder and name are used exactly as given, so nothing fills in an empty one, unlike
        // OkGo, which takes an empty name from the answer's headers or URL and uses its default
        // download folder when the folder is empty.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty answer");
        }
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = dir.getAbsolutePath();
        progress.fileName = destFileName;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        long last = 0;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - last >= REFRESH_MS) {
                    last = now;
                    report(progress);
                }
            }
        }
        progress.status = Progress.FINISH;
        if (progress.totalSize < 0) {
            progress.totalSize = progress.currentSize;
        }
        report(progress);
        return file;
    }

    private void report(Progress p) {
        final Progress copy = new Progress();
        copy.url = p.url;
        copy.folder = p.folder;
        copy.fileName = p.fileName;
        copy.filePath = p.filePath;
        copy.totalSize = p.totalSize;
        copy.currentSize = p.currentSize;
        copy.status = p.status;
        copy.fraction = p.totalSize > 0 ? Math.min(1f, (float) p.currentSize / p.totalSize)
                : (p.status == Progress.FINISH ? 1f : 0f);
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
