/*
 * Dispatches seek bar events by kind: 0 sets the equalizer band tied to the moved bar, 1 sets the
 * music stream volume, and any other kind drives a SeekBarPreference. Only that last kind uses the
 * touch start and stop callbacks, setting sbp.W around a drag.
 */
package app.main;

import android.media.AudioManager;
import android.util.Log;
import android.widget.SeekBar;

import androidx.preference.SeekBarPreference;

/**
 * SeekBar change event listener class plugged with various UI controls 
 * kind - Code for handler selection
 * target - Instance of managed component
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

	public final int kind;
	public final Object target;
	public SeekBarChangeListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (kind) {
		case 0:
			EqualizerController equ = (EqualizerController) target;
			try {
				if(equ.equalizer != null) {	
					var minLevel = equ.minBandLevel;
					// Maps progress 0..100 onto the band range: with levels -1500 to 1500,
					// progress 75 gives -1500 + 3000*75/100 = 750.
					equ.bandProgress = minLevel + ((equ.maxBandLevel - minLevel) * progress) / 100 ;
					for (var i = 0; i < equ.bandCount; i++) {
						if (equ.bandBars[i] == seekBar) {
							equ.bandLevels[i] = equ.bandProgress;
							equ.equalizer.setBandLevel((short) i,(short) equ.bandProgress);
							String sign = (progress > 50) ? "+" : "";							
							// Treats progress 50 as 0 dB at 0.3 dB per step: 75 gives round(7.5) =
							// 8, shown "+8db", and 50 shows "0db".
							equ.levelLabels[i].setText(sign + Math.round((progress - 50) * 0.3) + "db"); 
							break;
						}
					}
				}
			}
			catch(Exception e) {
				Log.d("MUSIC", "equ err " + e.getMessage());
			}
			break;	
		case 1:
			AudioManager audioManager = ((EqualizerController) target).audioManager;
			// progress is used as the raw volume index, so the bar's range must match the
			// stream's; flags 0 requests no volume UI.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			break;
		default:
			SeekBarPreference sbp = (SeekBarPreference) target;
            int newValue = progress + sbp.T;
            // While a drag is under way (W true) and b0 is false, moves only refresh the Y label;
            // the value is committed once in onStopTrackingTouch.
            if (fromUser && (sbp.b0 || !sbp.W)) {
                int v = seekBar.getProgress() + sbp.T;
                if (v != sbp.S) {
                    sbp.x(v, false);
                }
                return;
            }
            if (sbp.Y != null) {
                sbp.Y.setText(String.valueOf(newValue));
            }
        }
	}
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		switch (kind) {
		case 0:	
		case 1:	
			break;
		default:
			SeekBarPreference sbp = (SeekBarPreference) target;
			sbp.W = true;
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		switch (kind) {
		case 0:	
		case 1:	
			break;
		default:
			SeekBarPreference sbp = (SeekBarPreference) target;
			sbp.W = false;
            if (seekBar.getProgress() + sbp.T != sbp.S) {
                int v = seekBar.getProgress() + sbp.T;
                if (v != sbp.S) {
                    sbp.x(v, false);
                }
            }
		}
	}
}
