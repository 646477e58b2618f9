/*
 * Drives a five-row equalizer dialog on top of an android Equalizer. showEqualizerDialog inflates
 * the layout and attaches listeners to the band bars, the volume bar, the switch and the buttons.
 * It reads the band count and level range, maps the stored bandLevels onto seek positions centred
 * on 50 with dB labels, and applies those levels. applyEnabledState pushes the stored levels and
 * turns the effect on or off. updateBandLabels redraws the rows from the equalizer's current
 * levels, using the bandCount and range that the dialog recorded.
 */
package app.main;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.listener.CancelListener;
import listeners.CheckChangeListener;
import ui.ClickListener;
import compat.DialogBuilder;
import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

public final class EqualizerController {

    public Equalizer equalizer;
    /**
     * Stored per-band levels in the equalizer's own units; the dialog and applyEnabledState read
     * indexes 0 to 4, so this needs at least five entries.
     */
    public int[] bandLevels;
    /**
     * Like the two label arrays, this must already hold at least five slots; showEqualizerDialog
     * fills the slots from the layout but never allocates the array.
     */
    public SeekBar[] bandBars;
    public TextView[] freqLabels;
    public TextView[] levelLabels;
    public SeekBar volumeBar;
    public Switch enableSwitch;
    public AudioManager audioManager;
    /**
     * Stays zero until showEqualizerDialog runs with a non-null equalizer, so updateBandLabels
     * does nothing before then.
     */
    public int bandCount;
    /**
     * A positive level is scaled against maxBandLevel and a negative one against minBandLevel.
     */
    public int minBandLevel;
    public int maxBandLevel;
    public boolean enabled;
    /**
     * Scratch value reused for each band's seek position inside the dialog loop.
     */
    public int bandProgress;

    // Equalizer band frequencies are given in milliHertz.
    public static String formatFrequency(int mhz) {
        if (mhz < 1000) return "--";
        if (mhz < 1000000) return mhz / 1000 + "Hz";
        return mhz / 1000000 + "kHz";
    }

    public final void showEqualizerDialog() {
        // These locals alias the field arrays, so filling them below fills the fields.
        int[] levels = this.bandLevels;
        TextView[] levelViews = this.levelLabels;
        TextView[] freqViews = this.freqLabels;
        SeekBar[] seekBarViews = this.bandBars;

        String displayText;
        try {
            DialogBuilder builder = new DialogBuilder(MainActivity.instance, R.style.EqualizerDialog);
            View dialogView = ((LayoutInflater) MainActivity.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_equalizer, null);
            this.enableSwitch = (Switch) dialogView.findViewById(R.id.enableSwitch);
            this.audioManager = (AudioManager) MainActivity.activeActivity.getSystemService(Context.AUDIO_SERVICE);

            Switch.OnCheckedChangeListener headphonesSwitchListener = new CheckChangeListener(this, 3);
            enableSwitch.setOnCheckedChangeListener(headphonesSwitchListener);
            ((Button) dialogView.findViewById(R.id.resetEqualizerButton)).setOnClickListener(new ClickListener(this, 5));
            // Rows come from five fixed view IDs, so at most five bands are shown, whatever the
            // device reports.
            seekBarViews[0] = (SeekBar) dialogView.findViewById(R.id.option1SeekBar);
            freqViews[0] = (TextView) dialogView.findViewById(R.id.option1FreuencyText);
            levelViews[0] = (TextView) dialogView.findViewById(R.id.option1LabelText);
            seekBarViews[1] = (SeekBar) dialogView.findViewById(R.id.option2SeekBar);
            freqViews[1] = (TextView) dialogView.findViewById(R.id.option2FreuencyText);
            levelViews[1] = (TextView) dialogView.findViewById(R.id.option2LabelText);
            seekBarViews[2] = (SeekBar) dialogView.findViewById(R.id.option3SeekBar);
            freqViews[2] = (TextView) dialogView.findViewById(R.id.option3FreuencyText);
            levelViews[2] = (TextView) dialogView.findViewById(R.id.option3LabelText);
            seekBarViews[3] = (SeekBar) dialogView.findViewById(R.id.option4SeekBar);
            freqViews[3] = (TextView) dialogView.findViewById(R.id.option4FreuencyText);
            levelViews[3] = (TextView) dialogView.findViewById(R.id.option4LabelText);
            seekBarViews[4] = (SeekBar) dialogView.findViewById(R.id.option5SeekBar);
            freqViews[4] = (TextView) dialogView.findViewById(R.id.option5FreuencyText);
            levelViews[4] = (TextView) dialogView.findViewById(R.id.option5LabelText);

            for (int i = 0; i < 5; i++) {
                seekBarViews[i].setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
            }

            this.volumeBar = (SeekBar) dialogView.findViewById(R.id.volumnSeekBar);
            // The volume bar's range is the stream's own volume steps, so its progress is a raw
            // volume index.
            this.volumeBar.setMax(audioManager.getStreamMaxVolume(3));
            this.volumeBar.setProgress(audioManager.getStreamVolume(3));
            this.volumeBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));

            // With no equalizer, the rows keep their layout defaults and bandCount and the range
            // stay as they were.
            if (this.equalizer != null) {
                this.bandCount = this.equalizer.getNumberOfBands();
                short[] range = this.equalizer.getBandLevelRange();
                this.minBandLevel = range[0];
                this.maxBandLevel = range[1];

                // Bands past the fifth have no row and are neither shown nor set here.
                for (int i = 0; i < this.bandCount && i < 5; i++) {
                    int[] freqRange = this.equalizer.getBandFreqRange((short) i);
                    // A level of zero keeps the centre position 50 and the label "0db".
                    displayText = "0db";
                    this.bandProgress = 50;

                    if (levels[i] > 0) {
                        // With max 1500 and level 750, the scale is round(0.5*50)=25, the progress
                        // is 75 and the label is "+8db" (0.3*25=7.5 rounds up).
                        double positiveScale = Math.round((levels[i] * 1.0 / this.maxBandLevel) * 50.0);
                        this.bandProgress = ((int) positiveScale) + 50;
                        displayText = "+" + Math.round(0.3d * positiveScale) + "db";
                    }

                    if (levels[i] < 0) {
                        // Both values are negative, so the ratio is positive: min -1500 and level
                        // -750 give scale 25, progress 25 and the label "-8db".
                        double negativeScale = Math.round((levels[i] * 1.0 / this.minBandLevel) * 50.0);
                        this.bandProgress = 50 - ((int) negativeScale);
                        displayText = "-" + Math.round(0.3d * negativeScale) + "db";
                    }

                    seekBarViews[i].setProgress(this.bandProgress);
                    // Opening the dialog also applies each stored level to the equalizer, narrowed
                    // to short.
                    this.equalizer.setBandLevel((short) i, (short) levels[i]);

                    TextView freqLabel = freqViews[i];
                    String freqText;
                    // The first row shows the band's lower edge and the fifth shows the larger of
                    // its two edges. The middle rows show the midpoint, so (60000+120000)/2 gives
                    // "90Hz".
                    if (i == 0) {
                        freqText = formatFrequency(freqRange[0]);
                    } else if (i == 4) {
                        freqText = freqRange[1] > freqRange[0] ? formatFrequency(freqRange[1]) : formatFrequency(freqRange[0]);
                    } else {
                        freqText = formatFrequency((freqRange[1] + freqRange[0]) / 2);
                    }
                    freqLabel.setText(freqText);
                    levelViews[i].setText(displayText);
                }
            } else {
                Log.d("MUSIC", "Equalizer not init");
            }

            // The switch listener is already attached, so this call fires it if the value differs
            // from the switch's inflated state.
            enableSwitch.setChecked(this.enabled);
            builder.setView(dialogView);
            builder.setPositiveButton("OK", new CancelListener(this, 2));
            EmptyCancelListener cancelListener = new EmptyCancelListener();
            builder.params.onCancelListener = cancelListener;
            builder.create().show();
        } catch (Exception e) {
            // Any failure while building the dialog is only logged, and no dialog appears.
            String message = e.getMessage();
            Log.d("MSC", "err 01 " + message);
        }
    }

    /**
     * Stored levels are sent before enabling, so the effect starts with them. Disabling leaves the
     * equalizer's levels untouched, and a null equalizer makes this a no-op.
     */
    public final void applyEnabledState() {
        boolean isEnabled;
        if (!this.enabled || this.equalizer == null) {
            if (this.equalizer == null) return;
            isEnabled = false;
            this.equalizer.setEnabled(isEnabled);
        } else {
            short n = this.equalizer.getNumberOfBands();
            for (int i = 0; i < n && i < 5; i++) {
                this.equalizer.setBandLevel((short) i, (short) this.bandLevels[i]);
            }
            isEnabled = true;
            this.equalizer.setEnabled(isEnabled);
        }
    }

    public final void updateBandLabels() {
        try {
            for (int i = 0; i < this.bandCount; i++) {
                Equalizer eq = this.equalizer;
                short level = eq != null ? eq.getBandLevel((short) i) : (short) 0;
                // This maps the full level span onto 100 steps around 50: with range -1500..1500
                // and level 750, scaled is 75000/3000=25, the progress is 75 and the label is
                // "+8db".
                int scaled = (level * 100) / (this.maxBandLevel - this.minBandLevel);
                int progressPercent = scaled + 50;
                this.bandBars[i].setProgress(progressPercent);
                // Negative values get no prefix because the minus sign already comes from scaled.
                String prefix = progressPercent > 50 ? "+" : "";
                // Any exception, such as division by zero when the min and max levels are equal,
                // ends the loop silently and leaves the remaining rows unchanged.
                this.levelLabels[i].setText(prefix + Math.round(0.3d * scaled) + "db");
            }
        } catch (Exception ex) {
        }
    }
}
