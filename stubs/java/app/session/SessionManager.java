// Stand-in for OkHttp's OkHttpClient: GET requests over HttpURLConnection with OkHttp's default timeouts (10 s) and
// redirects followed.
package app.session;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class SessionManager implements SessionStore {
    private static final int TIMEOUT_MS = 10_000;

    @Override
    public HttpURLConnection newCall(URL url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        // HttpURLConnection follows no redirect between http and https, unlike OkHttp, which
        // follows them by default.
        connection.setInstanceFollowRedirects(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
