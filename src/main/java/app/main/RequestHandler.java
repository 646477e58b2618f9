package app.main;

import app.session.SessionStore;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import source.ProcessorContext;

/**
 * Reads a stream like PassthroughProcessor, with the GET made by the shared HTTP session, which sets the timeouts.
 */
public final class RequestHandler extends PassthroughProcessor {
    public final SessionStore session;

    public RequestHandler(SessionStore session, String userAgent, Object cacheControl,
            ProcessorContext defaultRequestProperties) {
        super(userAgent, 0, 0, false, defaultRequestProperties);
        this.session = session;
    }

    @Override
    HttpURLConnection connect(URL url, Map<String, String> headers) throws IOException {
        return session.newCall(url, headers);
    }
}
