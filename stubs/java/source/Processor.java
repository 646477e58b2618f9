// Stand-in for ExoPlayer's HttpDataSource (BaseDataSource): an HTTP data source that tells its transfer listeners.
package source;

import A1.DataSource;
import A1.DataSpec;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Processor implements DataSource {
    private final CopyOnWriteArrayList<LoaderCallback> callbacks = new CopyOnWriteArrayList<>();

    /** addTransferListener */
    public void setCallback(LoaderCallback callback) {
        // Adds a listener again even if already present, unlike ExoPlayer's BaseDataSource, which
        // skips duplicates.
        callbacks.add(callback);
    }

    protected final void transferStarted(DataSpec dataSpec) {
        for (LoaderCallback callback : callbacks) {
            callback.onTransferStart(this, dataSpec);
        }
    }

    protected final void bytesTransferred(int bytes) {
        for (LoaderCallback callback : callbacks) {
            callback.onBytesTransferred(this, bytes);
        }
    }

    protected final void transferEnded() {
        for (LoaderCallback callback : callbacks) {
            callback.onTransferEnd(this);
        }
    }
}
