/*
 * Shows a modal, untitled dialog listing saved equalizers and hands the chosen one to
 * MainActivity. dialog() builds and shows the window and creates the presenter; the list is filled
 * through createArrayAdapter and initializeArrayAdapter, and the second of these depends on the
 * dialog already existing. Picking a row copies its name, ID and five band values into
 * MainActivity's static fields and closes the dialog, after which MainActivity applies them when
 * its window regains focus.
 */
package gh25.raul.soundequalizer.View.EqualizerChooser;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Presenter.EqualizerChooserPresenter.EqualizerChooserPresenter;
import gh25.raul.soundequalizer.Presenter.EqualizerChooserPresenter.IEqualizerChooserPresenter;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.MainActivity.MainActivity;

import java.util.ArrayList;

public class EqualizerChooser implements IEqualizerChooser {
    ListView listView;
    Dialog dialog;
    private IEqualizerChooserPresenter presenter;

    public void dialog(final Context context) {
        this.dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chooser_equalizer_layout);
        // Back presses and outside taps cannot close it, so only the cancel button or a row pick
        // dismisses it.
        dialog.setCancelable(false);

        // initializeArrayAdapter finds its list inside this dialog, so the presenter is created
        // only after the content view above is set.
        this.presenter = new EqualizerChooserPresenter(context, this);

        final Button cancelButton = (Button) dialog.findViewById(R.id.chooserMenuButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonCancel(context, v);

            }
        });
        dialog.show();
    }


    public void buttonCancel(Context context, View view){
        dialog.dismiss();
    }


    /**
     * Values are only copied into memory here; they reach SharedPreferences later, when
     * MainActivity.sendNotification saves them.
     */
    public void listItemSelected(REqualizer rEqualizer) {
        MainActivity.setEqualizerNameStatic(rEqualizer.getEqualizerName());
        MainActivity.setEqualizerIDStatic(rEqualizer.getEqualizerID());
        MainActivity.setEqualizer60HzStatic(rEqualizer.getEqualizer60Hz());
        MainActivity.setEqualizer230HzStatic(rEqualizer.getEqualizer230Hz());
        MainActivity.setEqualizer910HzStatic(rEqualizer.getEqualizer910Hz());
        MainActivity.setEqualizer3KHzStatic(rEqualizer.getEqualizer3KHz());
        MainActivity.setEqualizer14KHzStatic(rEqualizer.getEqualizer14KHz());
        this.dialog.dismiss();
    }


    public ArrayAdapter createArrayAdapter(Context context, ArrayList<REqualizer> list) {
        EqualizerListAdapter equalizerListAdapter = new EqualizerListAdapter(context, list);
        return equalizerListAdapter;
    }

    public void initializeArrayAdapter(ArrayAdapter<REqualizer> arrayAdapter){

        // Needs dialog() to have run first, because this.dialog is null before that.
        this.listView = (ListView) this.dialog.findViewById(R.id.chooserListView);
        this.listView.setAdapter(arrayAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                REqualizer rEqualizer = (REqualizer) listView.getItemAtPosition(position);
                listItemSelected(rEqualizer);
            }
        });



    }

}
