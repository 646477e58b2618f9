// Stand-in for the service's playback-info listener (an app inner class R8 moved here): i is the service, h the
// D0.h_2 that leads back to this listener.
package V0;

import D0.h_2;

public final class b_2 {
    public Object h;
    public Object i;

    public b_2(Object service) {
        i = service;
        h = new h_2(this);
    }
}
