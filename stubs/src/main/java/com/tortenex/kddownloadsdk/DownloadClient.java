// Stand-in for the maker's download module (com.tortenex.kddownloadsdk.DownloadClient, not available): downloads each item's URL over HTTP into filePath + fileName (resuming with a Range request), keeps the list in SharedPreferences and posts every state and progress change of a DownloadItem on the default EventBus.
package com.tortenex.kddownloadsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps one shared list of items, restored at construction with any unfinished state turned to
 * STOPPED, and runs each download on a pool of three threads. startDownload gives the item a fresh
 * token in running. stop, deleteDownload and the worker's own COMPLETE or FAILED remove that
 * token, and update refuses any change from a worker whose token is no longer current, so a stale
 * worker ends quietly. Progress is posted about every 500 ms without saving; start, stop, delete,
 * STARTED and the final state are also written to the store.
 */
public class DownloadClient {
    private static final int COMPLETE = 61441, PAUSED = 61442, DOWNLOADING = 61443, STOPPED = 61444,
            DELETED = 61445, WAITING = 61446, STARTED = 61449, CONNECTING = 61450, FAILED = 61451;

    private static DownloadClient instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final List<DownloadItem> items = new Vector<>();
    /** The run token of each item being downloaded; a worker whose token was removed stops quietly. */
    private final Map<DownloadItem, Object> running = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private SharedPreferences store;
    private boolean debug;

    public static synchronized DownloadClient getInstance() {
        if (instance == null) instance = new DownloadClient();
        return instance;
    }

    private DownloadClient() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            store = context.getSharedPreferences("kddownloadsdk", Context.MODE_PRIVATE);
            List<DownloadItem> saved = gson.fromJson(store.getString("items", "[]"), new TypeToken<List<DownloadItem>>() {
            }.getType());
            for (DownloadItem item : saved) {
                int s = item.getDownloadState();
                if (s == DOWNLOADING || s == WAITING || s == STARTED || s == CONNECTING) item.setDownloadState(STOPPED);
                items.add(item);
            }
        } catch (Exception e) {
            Log.w("DownloadClient", "download list not kept: " + e);
        }
    }

    public void enableDebugMode() {
        debug = true;
    }

    public void register(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
        } catch (org.greenrobot.eventbus.EventBusException noHandlers) {
            // a screen without event methods gets no download events
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    public List<DownloadItem> getAllDownloads() {
        return new ArrayList<>(items);
    }

    public void startDownload(final DownloadItem item) {
        final Object token = new Object();
        synchronized (item) {
            if (running.containsKey(item)) return;
            if (!items.contains(item)) items.add(item);
            if (item.getDownloadState() == COMPLETE) {
                new File(item.getFilePath() + item.getFileName()).delete();
                item.setPercentage(0);
            }
            running.put(item, token);
            item.setDownloadState(WAITING);
        }
        changed(item, true);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(item, token);
            }
        });
    }

    /** Pauses a running item; an item that is not running is resumed (callers use it both ways). */
    public void pauseDownload(DownloadItem item) {
        if (!stop(item, PAUSED)) startDownload(item);
    }

    /** Stops a running item and keeps its partial file, so it can be resumed. */
    public void cancelDownload(DownloadItem item) {
        stop(item, STOPPED);
    }

    public void deleteDownload(DownloadItem item, boolean deleteFile) {
        synchronized (item) {
            running.remove(item);
            items.remove(item);
            item.setDownloadState(DELETED);
            item.setPercentage(0);
            item.setmSpeed(0);
        }
        if (deleteFile) new File(item.getFilePath() + item.getFileName()).delete();
        changed(item, true);
    }

    private boolean stop(DownloadItem item, int state) {
        synchronized (item) {
            if (running.remove(item) == null) return false;
            item.setDownloadState(state);
            item.setmSpeed(0);
        }
        changed(item, true);
        return true;
    }

    /** Sets the state only while the worker with this token still owns the item. */
    private boolean update(DownloadItem item, Object token, int state, int percentage, int speed, boolean persist) {
        synchronized (item) {
            if (running.get(item) != token) return false;
            item.setDownloadState(state);
            item.setPercentage(percentage);
            item.setmSpeed(speed);
            if (state == COMPLETE || state == FAILED) running.remove(item);
        }
        changed(item, persist);
        return true;
    }

    private void download(DownloadItem item, Object token) {
        File file = new File(item.getFilePath() + item.getFileName());
        HttpURLConnection conn = null;
        int percentage = item.getPercentage();
        try {
            if (!update(item, token, CONNECTING, percentage, 0, false)) return;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            long done = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(item.getDownloadUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (done > 0) conn.setRequestProperty("Range", "bytes=" + done + "-");
            int code = conn.getResponseCode();
            if (code == 416 && done > 0) file.delete();
            if (code / 100 != 2) throw new IOException("HTTP " + code);
            if (code != 206) done = 0;
            String length = conn.getHeaderField("Content-Length");
            long total = length != null ? done + Long.parseLong(length.trim()) : -1;
            if (!update(item, token, STARTED, percentage, 0, true)) return;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, done > 0);
            try {
                byte[] buffer = new byte[16 * 1024];
                long lastTime = SystemClock.elapsedRealtime(), lastDone = done;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastTime >= 500) {
                        int speed = (int) ((done - lastDone) * 1000 / (now - lastTime) / 1024);
                        percentage = total > 0 ? (int) Math.min(999, done * 1000 / total) : percentage;
                        if (!update(item, token, DOWNLOADING, percentage, speed, false)) return;
                        lastTime = now;
                        lastDone = done;
                    } else if (running.get(item) != token) {
                        return;
                    }
                }
            } finally {
                IoUtils.closeQuietly(out);
                IoUtils.closeQuietly(in);
            }
            if (total > 0 && done < total) throw new IOException("connection closed at " + done + " of " + total);
            update(item, token, COMPLETE, 1000, 0, true);
        } catch (IOException | RuntimeException e) {
            if (debug) Log.d("DownloadClient", item.getGameid() + " failed", e);
            update(item, token, FAILED, percentage, 0, true);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void changed(DownloadItem item, boolean persist) {
        if (debug) Log.d("DownloadClient", item.getGameid() + " state " + item.getDownloadState() + " " + item.getPercentage());
        if (persist && store != null) {
            synchronized (items) {
                store.edit().putString("items", gson.toJson(new ArrayList<>(items))).apply();
            }
        }
        EventBus.getDefault().post(item);
    }
}
