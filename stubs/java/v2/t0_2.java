// Stand-in for Guava's ImmutableMap; m is the empty map.
package v2;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class t0_2 extends AbstractMap {
    public static final t0_2 m = new t0_2();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
