/*
 * Calls a presenter can make on the equalizer chooser view: building and attaching a list adapter,
 * and closing the dialog by cancel or by a row pick.
 */
package gh25.raul.soundequalizer.View.EqualizerChooser;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import gh25.raul.soundequalizer.Model.REqualizer;

import java.util.ArrayList;

public interface IEqualizerChooser {

    void buttonCancel(Context context, View view);

    void listItemSelected(REqualizer rEqualizer);

    ArrayAdapter createArrayAdapter(Context context, ArrayList<REqualizer> list);

    void initializeArrayAdapter(ArrayAdapter<REqualizer> arrayAdapter);


}
