// Stand-in for a Google Play services handler lambda (compile-only).
package g0;

public final class d_2 {

    public d_2(int kind, Object target) {
    }
}
