// Stand-in for ExoPlayer's HttpDataSource.RequestProperties: default request headers.
package source;

import java.util.HashMap;
import java.util.Map;

public final class ProcessorContext {
    private final Map<String, String> properties = new HashMap<>();

    public synchronized Map<String, String> getSnapshot() {
        return new HashMap<>(properties);
    }
}
