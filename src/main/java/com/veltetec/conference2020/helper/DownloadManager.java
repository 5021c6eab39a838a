package com.veltetec.conference2020.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Saves a URL's body as the "dataPath" preference + fileName, making its folders. The body goes to
 * a temporary file first, so the file exists whole or not at all, and an existing one is
 * replaced. A .zip (the skin) is also unpacked into its folder and kept. The download runs on
 * the caller's thread and returns whether the file was saved; downloadComplete() tells the polling
 * callers that it ended, failed or not.
 */
public class DownloadManager {

    private volatile boolean complete = false;

    public boolean DownloadFromUrl(String url, String fileName, Context ctx) {
        complete = false;
        File file = new File(ctx.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE).getString("dataPath", "") + fileName);
        File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
            if (fileName.endsWith(".zip")) {
                unzip(file, file.getParentFile());
            }
            return true;
        } catch (IOException e) {
            part.delete();
            Log.e("DownloadManager", "download of " + url + " failed", e);
            return false;
        } finally {
            complete = true;
        }
    }

    public boolean downloadComplete() {
        return complete;
    }

    private static void unzip(File zip, File folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry outside folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
    }
}
