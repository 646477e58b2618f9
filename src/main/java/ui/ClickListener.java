/*
 * Resets all five equalizer slots to 0 dB on a click, covering the stored level, the live band
 * when one exists, the slider and its label.
 */
package ui;

import android.view.View;

import app.main.EqualizerController;

/**
 * The equalizer's "Reset" button (kind 5): every band back to 0 dB.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;

    /**
     * kind is not stored, so every instance does the same reset.
     */
    public ClickListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        EqualizerController controller = (EqualizerController) target;
        for (int i = 0; i < 5; i++) {
            controller.bandLevels[i] = 0;
            // Only bands below bandCount are set on a live equalizer, while the stored levels,
            // bars and labels always cover five slots.
            if (controller.equalizer != null && i < controller.bandCount) {
                controller.equalizer.setBandLevel((short) i, (short) 0);
            }
            controller.bandBars[i].setProgress(50);
            controller.levelLabels[i].setText("0db");
        }
    }
}
