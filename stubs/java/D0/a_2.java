// Stand-in for R8's null-check helper that precedes a `throw null`.
package D0;

import java.util.Objects;

public final class a_2 {
    public static void r(Object object) {
        Objects.requireNonNull(object);
    }
}
