/*
 * Immutable value of playback speed, sample rate, channel count and encoding, compared field by
 * field. The four static keys are base-36 strings of 0 to 3, so "0", "1", "2" and "3".
 */
package app.playback;

import B1.H_2;

import engine.Persistable;

public final class PlaybackParams implements Persistable {
    public final float speed;

    public static final String KEY_SAMPLE_RATE;
    public static final String KEY_CHANNELS;
    public static final String KEY_ENCODING;
    public static final String KEY_SPEED;
    public final int sampleRate;
    public final int channels;
    public final int encoding;

    static {
        int localSdk = H_2.a;
        KEY_SAMPLE_RATE = Integer.toString(0, 36);
        KEY_CHANNELS = Integer.toString(1, 36);
        KEY_ENCODING = Integer.toString(2, 36);
        KEY_SPEED = Integer.toString(3, 36);
    }

    public PlaybackParams(float f, int i, int i2, int i3) {
        this.sampleRate = i;
        this.channels = i2;
        this.encoding = i3;
        this.speed = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlaybackParams) {
            PlaybackParams other = (PlaybackParams) obj;
            if (this.sampleRate == other.sampleRate && this.channels == other.channels && this.encoding == other.encoding && this.speed == other.speed) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: 44100, 2 channels, encoding 2 and speed 1.0 give ((44317×31+2)×31+2)×31 =
        // 1320249731, plus the bits of 1.0f, 1065353216, which wraps to -1909364349.
        return Float.floatToRawIntBits(this.speed) + ((((((this.sampleRate + 217) * 31) + this.channels) * 31) + this.encoding) * 31);
    }
}
