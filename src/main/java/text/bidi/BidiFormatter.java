/*
 * Prepares text for display in a left-to-right or right-to-left context by adding Unicode
 * directional marks and embeddings. Each decision comes from a direction heuristic and from two
 * scans of the text. getEntryDirection finds the first deciding direction from the start and
 * getExitDirection the last one from the end, both following embedding and override controls.
 * unicodeWrap combines these scans with a heuristic's overall verdict. In both scans -1 means
 * left-to-right, 1 means right-to-left and 0 means undecided.
 */
package text.bidi;

import H.a_2;
import H.i_2;
import H.j_2;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * Left-to-right mark U+200E and right-to-left mark U+200F, added before or after wrapped text
     * so it does not pull against the surrounding context.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter LTR_INSTANCE;
    public static final BidiFormatter RTL_INSTANCE;
    /**
     * True for a right-to-left context; decides which mark and which embedding unicodeWrap uses.
     */
    public final boolean isRtlContext;
    /**
     * Only bit 2 is read: it turns on the leading mark in unicodeWrap. Both shared instances set
     * it.
     */
    public final int flags;
    public final DirectionHeuristicBase textDirectionHeuristic;

    static {
        i_2 defaultHeuristic = j_2.c;
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        LTR_INSTANCE = new BidiFormatter(false, 2, defaultHeuristic);
        RTL_INSTANCE = new BidiFormatter(true, 2, defaultHeuristic);
    }

    public BidiFormatter(boolean isRtlContext, int flags, i_2 textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * Scans forward for the first character that settles direction. A left-to-right (0) or
     * right-to-left (1, 2) value at level 0 returns at once, and boundary-neutral (9) is skipped.
     * Inside embeddings, the first other value stops the scan; the direction of the most recent
     * embedding or override control then answers. If that control was a pop (18), a backward pass
     * finds the opening control at the stopping level.
     */
    public static int getEntryDirection(CharSequence str) {
        a_2 textDirectionAlgorithm = new a_2(str);
        textDirectionAlgorithm.c = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (textDirectionAlgorithm.c < textDirectionAlgorithm.b && firstNonEmptyEmbeddingLevel == 0) {
            // Reads the next directionality forward, treating surrogate pairs as one code point
            int index = textDirectionAlgorithm.c;
            CharSequence text = textDirectionAlgorithm.a;
            byte directionality;
            textDirectionAlgorithm.d = text.charAt(index);
            if (Character.isHighSurrogate(textDirectionAlgorithm.d)) {
                int codePoint = Character.codePointAt(text, textDirectionAlgorithm.c);
                textDirectionAlgorithm.c += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                textDirectionAlgorithm.c++;
                char ch = textDirectionAlgorithm.d;
                // Characters below U+0700 take their value from the a_2.e lookup; all others ask
                // Character.getDirectionality.
                if (ch < '\u0700') {
                    directionality = a_2.e[ch];
                } else {
                    directionality = Character.getDirectionality(ch);
                }
            }
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingLevelDir = -1;
                    break;
                // E.g. for U+202B followed by a letter: U+202B (16) raises the level to 1 with
                // direction 1, the letter stops the scan at level 1, and the method returns 1.
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingLevelDir = 1;
                    break;
                case 18:
                    embeddingLevel--;
                    embeddingLevelDir = 0;
                    break;
                default:
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }
        // Nothing stopped the scan inside an embedding, and nothing at level 0 decided the
        // direction.
        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }
        // Walks back through the levels until it meets the control that opened the level where the
        // scan stopped. Pops (18) met on the way back raise the level again.
        while (textDirectionAlgorithm.c > 0) {
            switch (textDirectionAlgorithm.a()) {
                case 14:
                case 15:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Mirrors getEntryDirection from the end. A left-to-right or right-to-left value at level 0
     * returns at once, and pops met backwards open a level. The first other value inside a level
     * fixes that level, and the control that opens it gives the answer.
     */
    public static int getExitDirection(CharSequence str) {
        a_2 textDirectionAlgorithm = new a_2(str);
        textDirectionAlgorithm.c = textDirectionAlgorithm.b;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        while (textDirectionAlgorithm.c > 0) {
            switch (textDirectionAlgorithm.a()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                // E.g. for text ending in U+202B, a letter, U+202C: the pop raises the level to 1,
                // the letter records level 1, and U+202B (16) at level 1 returns 1. Text that is
                // only U+202B returns 1 as well, since it is met at level 0 before any content.
                case 16:
                case 17:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Returns null for null text; otherwise dir decides the text's own direction. If that differs
     * from the context, the text is wrapped in an embedding. Marks go before it (only with flag
     * bit 2) and after it when its start or end would pull against the context.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str, DirectionHeuristicBase dir) {
        if (str == null) {
            return null;
        }
        boolean isRtl = dir.isRtl(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        String mark = "";
        if ((this.flags & 2) != 0) {
            // E.g. in a left-to-right context, an LRM goes first if the j_2 heuristic finds the
            // text right-to-left or the entry scan returns 1.
            boolean isEntryRtl = (isRtl ? j_2.b : j_2.a).isRtl(str, str.length());
            result.append(!this.isRtlContext && (isEntryRtl || getEntryDirection(str) == 1) ? LRM_STRING
                    : this.isRtlContext && (!isEntryRtl || getEntryDirection(str) == -1) ? RLM_STRING : "");
        }
        // E.g. with RTL_INSTANCE, text that dir judges left-to-right becomes U+202A, the text,
        // then U+202C. When the directions match, the text is appended bare.
        if (isRtl != this.isRtlContext) {
            // Wraps the text in an RTL or LTR embedding closed by a pop mark
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        boolean isExitRtl = (isRtl ? j_2.b : j_2.a).isRtl(str, str.length());
        // The trailing mark is added regardless of the flags, by the same rule but using the exit
        // scan.
        if (!this.isRtlContext && (isExitRtl || getExitDirection(str) == 1)) {
            mark = LRM_STRING;
        } else if (this.isRtlContext && (!isExitRtl || getExitDirection(str) == -1)) {
            mark = RLM_STRING;
        }
        result.append(mark);
        return result;
    }
}
