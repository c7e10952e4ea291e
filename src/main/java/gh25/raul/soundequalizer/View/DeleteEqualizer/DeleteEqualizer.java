/*
 * Shows a modal confirmation dialog for deleting the equalizer currently selected in MainActivity,
 * and carries out the deletion. dialog must be called first, because it builds the dialog, the
 * presenter and the button listeners that the other methods rely on. On confirm, the selected ID
 * is read from MainActivity's static state and the presenter deletes that record. MainActivity's
 * selection is then reset from a fresh REqualizer named with the select prompt string, and the
 * shared preferences are cleared before the dialog closes.
 */
package gh25.raul.soundequalizer.View.DeleteEqualizer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Presenter.DeleteEqualizerPresenter.DeleteEqualizerPresenter;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.MainActivity.MainActivity;

public class DeleteEqualizer implements IDeleteEqualizer {

    Dialog dialog;
    private DeleteEqualizerPresenter presenter;

    public void dialog(Context context){

        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_equalizer_layout);
        // Not cancelable, so the dialog closes only through its Cancel or OK button.
        dialog.setCancelable(false);

        presenter = new DeleteEqualizerPresenter(context, this);

        TextView deleteDialogText = (TextView) dialog.findViewById(R.id.deleteDialogText);
        // The question ends with the name of the equalizer selected in MainActivity at the moment
        // the dialog opens.
        deleteDialogText.setText(context.getResources().getString(R.string.menu_delete_str_1) + MainActivity.getEqualizerNameStatic() + "?");

        Button deleteDialogCancelButton = (Button)dialog.findViewById(R.id.deleteDialogCancelButton);
        deleteDialogCancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                buttonDeleteCancel(context, view);
            }
        });
        Button deleteDialogOkButton = (Button)dialog.findViewById(R.id.deleteDialogOkButton);
        deleteDialogOkButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                buttonDeleteOK(context, view);
            }
        });

        dialog.show();
    }

    public void buttonDeleteCancel(Context context, View view){
        dialog.dismiss();
    }

    public void buttonDeleteOK(Context context, View view){
        int currentEqualizerID = MainActivity.getEqualizerIDStatic();
        deleteEqualizer(context, currentEqualizerID);
    }

    public void deleteEqualizer(Context context, int currentEqualizerID){

        presenter.deleteEqualizer(currentEqualizerID);

        // A new REqualizer supplies the default ID and band values that replace MainActivity's
        // selection; only its name is set, to the select prompt string.
        REqualizer reset = new REqualizer();
        reset.setEqualizerName(context.getResources().getString(R.string.button_select_str));

        MainActivity.setEqualizerNameStatic(reset.getEqualizerName());
        MainActivity.setEqualizerIDStatic(reset.getEqualizerID());
        MainActivity.setEqualizer60HzStatic(reset.getEqualizer60Hz());
        MainActivity.setEqualizer230HzStatic(reset.getEqualizer230Hz());
        MainActivity.setEqualizer910HzStatic(reset.getEqualizer910Hz());
        MainActivity.setEqualizer3KHzStatic(reset.getEqualizer3KHz());
        MainActivity.setEqualizer14KHzStatic(reset.getEqualizer14KHz());

        SharedPreferences sharedPreferences = MainActivity.getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // clear removes every key in these preferences, not only the deleted equalizer's, and
        // commit writes them synchronously before the dialog is dismissed.
        editor.clear();
        editor.commit();

        dialog.dismiss();
    }
}
