package com.video.lizhi.utils;

import android.content.Context;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.DownloadReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.p;
import jaygoo.library.m3u8downloader.q;

/**
 * Starts and stops the transfer of a download-list entry. A whole video (dloadType 0) goes through
 * the m3u8 downloader (jaygoo p) under its path, with its headers; a video in parts (dloadType 1)
 * is an Aria group download of its urls into q.c()/vname/vmname as vmname_1..N, whose events
 * MainActivity hands to DowloadSectionUtils. Only one entry downloads at a time: starting one stops
 * the one running. The entry's status in DLUtils is kept by the callers and the download callbacks.
 * <p>
 * Java callers reach the one instance as {@code DowloadTransferUtils.Companion.get()}.
 */
public class DowloadTransferUtils {
    public static final Companion Companion = new Companion();
    private static final DowloadTransferUtils INSTANCE = new DowloadTransferUtils();

    /** Whether an Aria group download was started in this process (Aria is set up by then). */
    private volatile boolean groupStarted;

    private DowloadTransferUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        public DowloadTransferUtils get() {
            return INSTANCE;
        }
    }

    /** The folder the parts of a dloadType 1 entry are saved in. */
    public static String sectionDir(DownBean bean) {
        return q.c() + File.separator + bean.getVname() + File.separator + bean.getVmname();
    }

    /** Starts (or resumes) the transfer of bean. */
    public void DowloadTruns(DownBean bean, Context context) {
        if (bean == null) {
            return;
        }
        if (bean.getDloadType() == 1) {
            p.c().pause();
            stopGroups();
            startGroup(bean, context);
        } else {
            stopGroups();
            jaygoo.library.m3u8downloader.M3u8Utils.setHeaders(bean.getHeader());
            p.c().download(bean.getPath());
        }
    }

    /** Stops the running transfer (the m3u8 downloader reports it paused). */
    public void dStop() {
        p.c().pause();
        stopGroups();
    }

    /** Drops every transfer (files stay). */
    public void dRemove() {
        p.c().cancel();
        if (groupStarted) {
            Aria.download(this).removeAllTask(false);
        }
    }

    /** Drops the transfer of bean (its files stay). */
    public void dRemove(DownBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getDloadType() == 1) {
            if (groupStarted && bean.getUrls() != null && !bean.getUrls().isEmpty()) {
                DownloadReceiver receiver = Aria.download(this);
                if (receiver.taskExists(bean.getUrls())) {
                    DownloadGroupEntity entity = receiver.getGroupEntity(bean.getUrls());
                    receiver.loadGroup(entity.getId()).cancel(false);
                }
            }
        } else {
            p.c().cancel(bean.getPath());
            p.c().cancel(bean.getWurl());
        }
    }

    private void startGroup(DownBean bean, Context context) {
        List<String> urls = bean.getUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        String dir = sectionDir(bean);
        new File(dir).mkdirs();
        DownloadReceiver receiver = Aria.download(context);
        groupStarted = true;
        if (receiver.taskExists(urls)) {
            receiver.loadGroup(receiver.getGroupEntity(urls).getId()).resume();
        } else {
            List<String> names = new ArrayList<>();
            for (int i = 1; i <= urls.size(); i++) {
                names.add(bean.getVmname() + "_" + i);
            }
            receiver.loadGroup(urls).setDirPath(dir).setSubFileName(names).unknownSize().create();
        }
    }

    private void stopGroups() {
        if (groupStarted) {
            Aria.download(this).stopAllTask();
        }
    }
}
