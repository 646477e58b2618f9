/*
 * Forwards an enable switch's checked state to an EqualizerController: it casts the stored target,
 * sets enabled and calls applyEnabledState. The kind argument is ignored.
 */
package listeners;

import android.widget.CompoundButton;

import app.main.EqualizerController;

/**
 * The equalizer's enable switch (kind 3).
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public CheckChangeListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EqualizerController controller = (EqualizerController) target;
        controller.enabled = isChecked;
        controller.applyEnabledState();
    }
}
