/*
 * Downloads a list of files one after another as a RoboSpice request, reporting progress after
 * each one. loadDataFromNetwork walks the URL list. For each entry whose target name is not
 * already listed in the dmPath directory, it opens an HTTP connection and passes the response
 * stream to processStream. processStream checks free external storage, writes the body to a cache
 * file, copies that file to the target path and deletes the cache file; readBytes does each copy.
 * The three path lists are parallel, so one index selects a URL, its target path and its cache
 * path.
 */
package com.caldavel.unistyleapp.edm;

import android.os.Environment;
import android.os.StatFs;

import com.octo.android.robospice.request.SpiceRequest;
import com.caldavel.unistyleapp.edm.common.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.IOUtils;

import roboguice.util.temp.Ln;

class MyBinaryRequest extends SpiceRequest<InputStream> {

    /**
     * Read by the same index as urlAL, so targetPATHAL and cachePathAL must be at least as long as
     * urlAL.
     */
    protected ArrayList<String> urlAL;
    protected ArrayList<String> targetPATHAL;
    protected ArrayList<String> cachePathAL;
    /**
     * The listing of this directory decides which targets already exist and are skipped.
     */
    protected String dmPath;
    private static final int BUF_SIZE = 1024 * 4;
    /**
     * Set only after every URL has been handled; it stays false after a cancellation or a thrown
     * exception.
     */
    public boolean isComplete = false;

    public MyBinaryRequest(ArrayList<String> urlAL, ArrayList<String> targetPATHAL, ArrayList<String> cachePathAL, String dmPath) {
        super(InputStream.class);
        this.urlAL = urlAL;
        this.targetPATHAL = targetPATHAL;
        this.cachePathAL = cachePathAL;
        this.dmPath = dmPath;
    }

    @Override
    public final InputStream loadDataFromNetwork() throws Exception {
        HttpURLConnection connection;
        for (String url : urlAL) {
            // indexOf returns the first match, so a URL listed twice uses its first target and
            // cache path both times.
            int position = urlAL.indexOf(url);
            try {
                if (isCancelled()) {
                    return null;
                }
                File dir = new File(dmPath);
                String[] files = new String[0];
                // When dmPath is not a directory the list stays empty, so every entry is
                // downloaded.
                if (dir.isDirectory()) {
                    files = dir.list();
                }
                String filename = Utility.getSuffixString(targetPATHAL.get(position), "/");

                if (!Arrays.asList(files).contains(filename)) {
                    // The query's separators stay as they are, and a space becomes %20 (the
                    // form encoder's "+" is a plus sign in a path).
                    String encodeUrl = URLEncoder.encode(url, "UTF-8").replace("%3A", ":").replace("%2F", "/")
                            .replace("%3F", "?").replace("%26", "&").replace("%3D", "=").replace("+", "%20");
                    final URL url_new = new URL(encodeUrl);
                    connection = (HttpURLConnection) url_new.openConnection();
                    processStream(connection.getContentLength(), connection.getInputStream(), urlAL.indexOf(url));
                }

                // Also reported for skipped entries; with 4 URLs, index 1 gives (1 + 1) / 4 = 0.5.
                publishProgress((float) (position * 1.0 + 1.0) / urlAL.size());

            } catch (MalformedURLException e) {
                Ln.e(e, "Unable to create URL");
                // Each catch rethrows, so one failure ends the whole batch and later URLs are not
                // tried.
                throw e;
            } catch (IOException e) {
                Ln.e(e, "Unable to download binary");
                throw e;
            } catch (OutOfSpaceException e) {
                Ln.e(e, e.getMessage());
                throw e;
            }
        }
        isComplete = true;
        // The downloaded files are the outcome; the request's own value is always null.
        return null;
    }

    public InputStream processStream(int contentLength, InputStream inputStream, int position) throws Exception {

        // The stream is closed here because nothing else reads it once this exception is thrown.
        if (!checkSDCardSpace(contentLength)) {
            IOUtils.closeQuietly(inputStream);
            throw new OutOfSpaceException("sdcard space is low");
        }

        FileOutputStream fos = null;
        File cacheFile = new File(cachePathAL.get(position));
        try {

            // Set the modification time of the cache file before writing it.
            if (!cacheFile.setLastModified(System.currentTimeMillis())) {
                Ln.d("Modification time of file %s could not be changed normally ", cacheFile.getAbsolutePath());
            }
            fos = new FileOutputStream(cacheFile);
            readBytes(inputStream, fos);
        } finally {
            IOUtils.closeQuietly(fos);
            IOUtils.closeQuietly(inputStream);
        }

        // The cache copy now takes up space, so the check runs again before the target copy adds a
        // second copy.
        if (!checkSDCardSpace(contentLength)) {
            throw new OutOfSpaceException("sdcard space is low");
        }

        FileInputStream cacheIS = new FileInputStream(cacheFile);
        File targetFile = new File(targetPATHAL.get(position));
        try {
            // readBytes closes both cacheIS and the new output stream.
            readBytes(cacheIS, new FileOutputStream(targetFile));
        } catch (Exception e) {
            IOUtils.closeQuietly(cacheIS);
            // Removing the partial file means no truncated file is left at the target path.
            targetFile.delete();
            throw e;
        }

        // Reached only after the copy succeeds; when an earlier step fails, the cache file stays
        // on disk.
        cacheFile.delete();

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignore) {
                // Ignore
            }
        }
        return null;
    }

    private boolean checkSDCardSpace(int contentLength) {
        boolean result = false;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free bytes are available blocks times block size, multiplied as doubles so large values
        // cannot overflow an int.
        double sdAvailSize = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize();
        double dlfile = contentLength;
        final double clearSpace = 10;
        // A 2,000,000-byte download needs 20,000,000 bytes free; an unknown length of -1 gives
        // -10, so the check always passes.
        result = (sdAvailSize >= dlfile * clearSpace);
        return result;
    }

    protected void readBytes(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[BUF_SIZE];
        try {
            int bytesRead = -1;
            // A read that returns 0 also ends the loop, not only -1 at the end of the stream.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
                outputStream.flush();
            }
        } finally {
            // Both streams are closed here, so callers must not use them afterwards.
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }
    }
}
