/*
 * Contract for the delete-confirmation dialog: its cancel and OK handlers and the step that
 * deletes an equalizer by ID.
 */
package gh25.raul.soundequalizer.View.DeleteEqualizer;

import android.content.Context;
import android.view.View;

public interface IDeleteEqualizer {
    void buttonDeleteCancel(Context context, View view);
    void buttonDeleteOK(Context context, View view);
    void deleteEqualizer(Context context, int currentEqualizerID);
}
