/*
 * Contract for the edit screen: its Delete, Cancel and OK handlers, the name check, and applying a
 * seek bar's band level live.
 */
package gh25.raul.soundequalizer.View.EditEqualizerActivity;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

public interface IEditEqualizerActivity {
    void buttonEditDelete(Context context, View view);
    void buttonEditCancel(Context context, View view);
    void buttonEditOK(Context context, View view);
    boolean thisStringIsNotEmpty(String string);
    void updateEqualizerSound(SeekBar seekBar);
}
