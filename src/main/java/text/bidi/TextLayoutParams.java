/*
 * Holds the paint, text direction, break strategy and hyphenation frequency that govern text
 * layout, so that two layout setups can be compared, hashed and printed. One constructor reads
 * these from a platform PrecomputedText.Params; the other takes them directly. Equality looks
 * through the paint at its individual attributes instead of comparing the paint objects
 * themselves.
 */
package text.bidi;

import B0.Q0_2;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutParams {

    public final int breakStrategy;
    public final int hyphenationFrequency;
    /**
     * Held as given, not copied, so later changes to this paint change what equals, hashCode and
     * toString see.
     */
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();

    }

    /**
     * Equal when break strategy, hyphenation frequency, text size, scale, skew, letter spacing,
     * font feature settings, paint flags, elegant height, locales and typeface all match and the
     * direction heuristic is the same object. A null typeface matches only another null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) obj;
        int i = other.breakStrategy;

        return this.breakStrategy == i && this.hyphenationFrequency == other.hyphenationFrequency && this.textPaint.getTextSize() == other.textPaint.getTextSize() && this.textPaint.getTextScaleX() == other.textPaint.getTextScaleX() && this.textPaint.getTextSkewX() == other.textPaint.getTextSkewX() && this.textPaint.getLetterSpacing() == other.textPaint.getLetterSpacing() && TextUtils.equals(this.textPaint.getFontFeatureSettings(), other.textPaint.getFontFeatureSettings()) && this.textPaint.getFlags() == other.textPaint.getFlags() && this.textPaint.isElegantTextHeight() == other.textPaint.isElegantTextHeight() && this.textPaint.getTextLocales().equals(other.textPaint.getTextLocales()) && (this.textPaint.getTypeface() == null ? other.textPaint.getTypeface() == null : this.textPaint.getTypeface().equals(other.textPaint.getTypeface())) && this.textDirection == other.textDirection;
    }

    /**
     * Hashes the same attributes that equals checks, except font feature settings, which the hash
     * leaves out.
     */
    @Override
    public final int hashCode() {
        return I.b_2.b(new Object[]{Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency});
    }

    /**
     * Prints the paint attributes and layout settings. Font variation settings appear only on API
     * 26 and up, where Paint.getFontVariationSettings exists.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.textPaint.getTextSize());
        sb.append(", textScaleX=" + this.textPaint.getTextScaleX());
        sb.append(", textSkewX=" + this.textPaint.getTextSkewX());
        int i = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + this.textPaint.getTextLocales());
        sb.append(", typeface=" + this.textPaint.getTypeface());
        if (i >= 26) {
            sb.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The arguments are not checked, and the four fields are set the same way on every API level.
     */
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            // Builds the platform params on newer releases; the result is not kept
            Q0_2.s(Q0_2.k(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

}
