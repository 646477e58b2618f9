// Stand-in for an R8 API-29 outline class: PrecomputedText.Params builder calls.
package B0;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class Q0_2 {
    public static PrecomputedText.Params.Builder k(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params s(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
