/*
 * Direction check that delegates to an optional algorithm, with a subclass fallback.
 */
package text.bidi;

public abstract class DirectionHeuristicBase {

    public final Object impl;

    public DirectionHeuristicBase(Object algorithm) {
        impl = algorithm;
    }

    /**
     * Rejects null text or a count outside 0 to length. An algorithm result of 0 means
     * right-to-left and 1 means left-to-right; any other result, or no algorithm, falls back to
     * defaultIsRtl().
     */
    public final boolean isRtl(CharSequence text, int count) {
        if ((text == null) || (count < 0) || (text.length() - count < 0))
            throw new IllegalArgumentException();
        H.g_2 textDirectionHeuristic = (H.g_2) impl;
        if (textDirectionHeuristic == null)
            return defaultIsRtl();
        count = textDirectionHeuristic.a(text, count);
        if (count != 0) {
            if (count != 1)
                return defaultIsRtl();
            return false;
        }
        return true;
    }


    public abstract boolean defaultIsRtl();


}
