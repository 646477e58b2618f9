// Stand-in for an R8-merged ListenerSet event lambda of ExoPlayer; code 13 is onPlayerError for a release that timed
// out, which the app's listeners do not take.
package p0;

import B0.G0_2;

import B1.ListenerSet;

public final class b_2 implements ListenerSet.Event<G0_2> {
    public b_2(int code) {
    }

    @Override
    public void invoke(G0_2 listener) {
    }
}
