package gh25.raul.soundequalizer.View.NewEqualizerActivity;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

/**
 * View contract for creating an equalizer: button actions, live band preview while sliders move,
 * and the name check that must pass before saving.
 */
public interface INewEqualizerActivity {

    /**
     * This method is an action for the cancel button
     *
     * @param context
     * @param view
     */
    void buttonNewCancel(Context context, View view);

    /**
     * This method is an action for the ok button
     *
     * @param context
     * @param view
     */
    void buttonNewOK(Context context, View view);

    /**
     * This method updates the equalizer sound when the progress of the seekbars changes
     *
     * @param seekBar
     */
    void updateEqualizerSound(SeekBar seekBar);

    /**
     * Initiate the equalizer with the default value (0)
     */
    void initiateEqualizerSound();

    /**
     * This method checks if the equalizer name is not empty
     *
     * @param thisString
     * @return boolean
     */
    boolean thisStringIsNotEmpty(String thisString);
}
