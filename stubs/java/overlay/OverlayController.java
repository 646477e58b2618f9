// Stand-in for an overlay hide target (compile-only).
package overlay;

public class OverlayController {

    public void hide() {
    }
}
