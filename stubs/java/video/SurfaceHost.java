// Stand-in for ExoPlayer's SphericalGLSurfaceView surface holder (compile only: nothing is rendered).
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceHost {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public Object listeners;
}
