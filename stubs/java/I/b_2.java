// Stand-in for androidx ObjectsCompat.hash.
package I;

import java.util.Arrays;

public final class b_2 {

    public static int b(Object[] values) {
        return Arrays.hashCode(values);
    }
}
