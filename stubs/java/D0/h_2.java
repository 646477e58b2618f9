// Stand-in for the service's playback-listener holder (an app inner class R8 moved here): h is its V0.b_2.
package D0;

public final class h_2 {
    public Object h;

    public h_2(Object listener) {
        h = listener;
    }
}
