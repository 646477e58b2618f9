// Stand-in for OkHttp's Call.Factory: makes the HTTP call for a request.
package app.session;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public interface SessionStore {
    /** The GET of url with these headers; it is sent when its response is first read. */
    HttpURLConnection newCall(URL url, Map<String, String> headers) throws IOException;
}
