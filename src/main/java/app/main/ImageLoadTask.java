/*
 * Loads the image for path in the background. It reads the local file at activeActivity.pendingUrl
 * plus path if that file exists. Otherwise, only while activeActivity.isLoading is true, it
 * downloads contentUrl plus path and saves a copy to that file. The bitmap goes into imageCache
 * only when the path has no entry yet, and the result is returned, or null when nothing was
 * fetched.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import in.solravel.digitalpunjabiradio.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask {

    public String path;
    public Bitmap bitmap;
    /**
     * Shared by all tasks: raised before each download attempt and lowered after it, whether the
     * attempt succeeded or failed.
     */
    public static int activeDownloads = 0;

    @Override
    public final Object doInBackground(Object[] imageViews) {
        MainActivity active;

        // A file on disk returns straight away without touching the network.
        if (new File(MainActivity.activeActivity.pendingUrl + this.path).exists()) {
            this.bitmap = BitmapFactory.decodeFile(MainActivity.activeActivity.pendingUrl + this.path);
            active = MainActivity.activeActivity;
            Bitmap cached = (Bitmap) active.imageCache.get(this.path);
            if (cached == null) {
                active.imageCache.put(this.path, this.bitmap);
            }
            return this.bitmap;
        }

        String url = MainActivity.activeActivity.contentUrl + this.path;
        boolean isLoading = MainActivity.activeActivity.isLoading;

        Bitmap downloaded = null;
        // When isLoading is false, no download is tried and the task returns null.
        if (isLoading) {
            activeDownloads++;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                downloaded = BitmapFactory.decodeStream(connection.getInputStream());
                connection.disconnect();

                if (downloaded != null) {
                    try {
                        FileOutputStream outputStream = new FileOutputStream(MainActivity.activeActivity.pendingUrl + this.path);
                        // The format is chosen by substring, so any path containing "jpg" is saved
                        // as JPEG at quality 100 and every other path as PNG.
                        Bitmap.CompressFormat format = this.path.contains("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
                        downloaded.compress(format, 100, outputStream);
                        outputStream.close();
                    } catch (IOException ioException) {
                    }
                }
            } catch (Exception exception) {
            }
            // This runs after success or failure alike, because the catch above swallows every
            // exception and leaves downloaded null.
            activeDownloads--;
        }

        this.bitmap = downloaded;

        if (this.bitmap != null) {
            active = MainActivity.activeActivity;
            Bitmap cached = (Bitmap) active.imageCache.get(this.path);
            if (cached == null) {
                active.imageCache.put(this.path, this.bitmap);
            }
        }

        return this.bitmap;
    }
}
