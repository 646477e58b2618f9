package app.gms.api;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Abstract, with no members; only the static block runs code.
 */
public abstract class WeakListenerSet {

  static {
      // A weakly keyed set is created here and not kept.
      Collections.newSetFromMap(new WeakHashMap<>());
  }

}
