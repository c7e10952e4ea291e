/*
 * Confirmation dialog that overwrites the currently selected equalizer preset with edited values.
 * dialog() must run first: it builds the dialog, creates the presenter and wires both buttons, and
 * the button handlers rely on those fields. On OK, the row is chosen by MainActivity's static ID,
 * while the new name and levels come from EditEqualizerActivity's static fields. The presenter
 * updates the stored preset, MainActivity's statics receive the same values, and
 * EditEqualizerActivity is flagged as saved. Cancel only closes the dialog and changes nothing.
 */
package gh25.raul.soundequalizer.View.SaveChanges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import gh25.raul.soundequalizer.Presenter.SaveChangesPresenter.SaveChangesPresenter;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.EditEqualizerActivity.EditEqualizerActivity;
import gh25.raul.soundequalizer.View.MainActivity.MainActivity;

public class SaveChanges implements ISaveChanges {

    private SaveChangesPresenter presenter;
    /**
     * Null until dialog() runs; both button handlers dismiss it.
     */
    Dialog dialog;

    /**
     * Dialog to save changes menu
     *
     * @param context
     */
    public void dialog(final Context context) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.save_changes_layout);
        // With back and outside touches disabled, only the two buttons can close the dialog.
        dialog.setCancelable(false);

        //Presenter
        presenter = new SaveChangesPresenter(context, SaveChanges.this);

        /***Layout variables***/
        TextView textView = (TextView) dialog.findViewById(R.id.deleteDialogText);
        // The question names the preset as MainActivity holds it, which is the name before this
        // save.
        textView.setText(context.getResources().getString(R.string.menu_overwrite_str_1) + MainActivity.getEqualizerNameStatic() + "?");
        Button cancelButton = (Button) dialog.findViewById(R.id.deleteDialogCancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonSaveChangesCancel(context, view);
            }
        });
        Button OKButton = (Button) dialog.findViewById(R.id.deleteDialogOkButton);
        OKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonSaveChangesOK(context, view);
            }
        });
        dialog.show();
    }

    /**
     * This method is an action for the cancel button
     *
     * @param context
     * @param view
     */
    @Override
    public void buttonSaveChangesCancel(Context context, View view) {
        dialog.dismiss();
    }

    /**
     * This method is an action for the ok button
     *
     * @param context
     * @param view
     */
    @Override
    public void buttonSaveChangesOK(Context context, View view) {
        // The ID comes from MainActivity because it picks the stored row to overwrite; the edited
        // values come from EditEqualizerActivity.
        int equalizerID = MainActivity.getEqualizerIDStatic();
        String equalizerName = EditEqualizerActivity.getEqualizerNameStatic();
        int equalizer60Hz = EditEqualizerActivity.getEqualizer60HzStatic();
        int equalizer230Hz = EditEqualizerActivity.getEqualizer230HzStatic();
        int equalizer910Hz = EditEqualizerActivity.getEqualizer910HzStatic();
        int equalizer3KHz = EditEqualizerActivity.getEqualizer3KHzStatic();
        int equalizer14KHz = EditEqualizerActivity.getEqualizer14KHzStatic();
        //Modify equalizer values in the database.
        presenter.modifyEqualizer(equalizerID, equalizerName, equalizer60Hz, equalizer230Hz, equalizer910Hz, equalizer3KHz, equalizer14KHz);
        //Save changes in static variables to use in MainActivity
        MainActivity.setEqualizerNameStatic(equalizerName);
        MainActivity.setEqualizerIDStatic(equalizerID);
        MainActivity.setEqualizer60HzStatic(equalizer60Hz);
        MainActivity.setEqualizer230HzStatic(equalizer230Hz);
        MainActivity.setEqualizer910HzStatic(equalizer910Hz);
        MainActivity.setEqualizer3KHzStatic(equalizer3KHz);
        MainActivity.setEqualizer14KHzStatic(equalizer14KHz);
        // Set only after the database update and the static copies, so the flag reflects a
        // finished save.
        EditEqualizerActivity.setChangesSaved(true);
        dialog.dismiss();
    }

    @Override
    public void saveChanges() {

    }
}
