// Stand-in for ExoPlayer's MediaItem: what to play (localConfiguration, null when there is no uri).
package B0;

public final class j0_2 {
    public final f0_2 localConfiguration;

    public j0_2(String mediaId, Z_2 clippingConfiguration, f0_2 localConfiguration, d0_2 liveConfiguration,
            l0_2 mediaMetadata, g0_2 requestMetadata) {
        this.localConfiguration = localConfiguration;
    }
}
