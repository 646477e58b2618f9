// Stand-in for ExoPlayer's TransferListener: told when a data source starts, moves bytes and ends.
package source;

import A1.DataSpec;

public interface LoaderCallback {
    default void onTransferStart(Processor source, DataSpec dataSpec) {
    }

    default void onBytesTransferred(Processor source, int bytes) {
    }

    default void onTransferEnd(Processor source) {
    }
}
