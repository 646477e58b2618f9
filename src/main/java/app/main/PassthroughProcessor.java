package app.main;

import A1.DataSpec;

import android.net.Uri;

import in.solravel.digitalpunjabiradio.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import source.Processor;
import source.ProcessorContext;

/**
 * Reads a stream with an HTTP GET and passes its bytes on as received. While a recording runs, each chunk read is
 * also written to MainActivity.recFOS.
 */
public class PassthroughProcessor extends Processor {
    public final String userAgent;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    HttpURLConnection connection;
    InputStream stream;

    /**
     * HttpURLConnection follows redirects within one protocol only, which is what allowCrossProtocolRedirects false
     * (the factory's only value) asks for.
     */
    public PassthroughProcessor(String userAgent, int connectTimeoutMs, int readTimeoutMs,
            boolean allowCrossProtocolRedirects, ProcessorContext defaultRequestProperties) {
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    /** The request headers: the user agent (no default or data spec headers are ever set). */
    Map<String, String> requestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent);
        return headers;
    }

    /** Prepares the GET; RequestHandler makes it through its session instead. */
    HttpURLConnection connect(URL url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        connection.setInstanceFollowRedirects(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        connection = connect(new URL(dataSpec.uri.toString()), requestHeaders());
        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode > 299) {
            connection.disconnect();
            connection = null;
            throw new IOException("Response code: " + responseCode);
        }
        stream = connection.getInputStream();
        transferStarted(dataSpec);
        return connection.getContentLength();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int read = stream.read(buffer, offset, length);
        if (read > 0) {
            record(buffer, offset, read);
            bytesTransferred(read);
        }
        return read;
    }

    /** Writes the chunk to the recording file while recording; a write racing with the file's close is dropped. */
    static void record(byte[] buffer, int offset, int length) {
        FileOutputStream out = MainActivity.recFOS;
        if (MainActivity.isRecording && out != null) {
            try {
                out.write(buffer, offset, length);
            } catch (IOException e) {
                // The stop path has closed the file.
            }
        }
    }

    @Override
    public Uri getUri() {
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public void close() throws IOException {
        if (connection == null) {
            return;
        }
        try {
            if (stream != null) {
                stream.close();
            }
        } finally {
            connection.disconnect();
            stream = null;
            connection = null;
            transferEnded();
        }
    }
}
