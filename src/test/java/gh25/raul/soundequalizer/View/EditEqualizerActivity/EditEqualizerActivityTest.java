/*
 * Drives the preset editor the way a user reaches it: presets and a last-set selection are stored
 * first, MainActivity is started so it restores that selection, and its edit button's intent opens
 * EditEqualizerActivity. The tests then check that bar changes reach the shared equalizer at once
 * and that saving or deleting passes through a confirmation dialog. They also check that the
 * store, MainActivity's static selection and the saved preferences end up consistent.
 * windowFocusChanged(true) after a dialog simulates the editor regaining focus once the dialog
 * closes.
 */
package gh25.raul.soundequalizer.View.EditEqualizerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.MainActivity.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditEqualizerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final REqualizerConstructor constructor = new REqualizerConstructor(context);

    /** Stores "Pop" and "Rock", sets Pop as the preset last set, and opens the editor from MainActivity. */
    private ActivityController<EditEqualizerActivity> openEditorOnPop() {
        // Inserted in this order, Pop gets ID 1 and Rock ID 2, which is why the preferences below
        // store ID 1.
        constructor.insertEqualizer(new DataBase(context), "Pop", -1, -2, -3, -4, -5);
        constructor.insertEqualizer(new DataBase(context), "Rock", 1, 2, 3, 4, 5);
        // These are the keys MainActivity reads at start; without them it has no selection, and
        // the edit button only shows a toast instead of starting the editor.
        context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                .putString("equalizerNameCode", "Pop").putInt("equalizerIDCode", 1)
                .putInt("equalizer60HzCode", -1).putInt("equalizer230HzCode", -2)
                .putInt("equalizer910HzCode", -3).putInt("equalizer3KHzCode", -4)
                .putInt("equalizer14KHzCode", -5).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.editEqButton).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EditEqualizerActivity.class.getName(), started.getComponent().getClassName());
        // Building the editor from the captured intent passes it whatever extras MainActivity put
        // there.
        return Robolectric.buildActivity(EditEqualizerActivity.class, started).setup();
    }

    @Test
    public void okConfirmedStoresTheChangesOverTheSameRowAndClosesTheEditor() {
        ActivityController<EditEqualizerActivity> controller = openEditorOnPop();
        EditEqualizerActivity activity = controller.get();
        EditText name = activity.findViewById(R.id.equalizerNameTextViewIn);
        assertEquals("Pop", name.getText().toString());
        // Bar progress is the band value plus 15: Pop's 60 Hz value -1 shows as 14 and its 14 kHz
        // value -5 as 10.
        assertEquals(14, ((SeekBar) activity.findViewById(R.id.faBarID)).getProgress());
        assertEquals(10, ((SeekBar) activity.findViewById(R.id.feBarID)).getProgress());

        ((SeekBar) activity.findViewById(R.id.fbBarID)).setProgress(25);
        // Moving a bar applies at once: progress 25 is value 10, set on band 1 as 10 × 100 = 1000
        // millibels, before anything is saved.
        assertEquals(1000, MainActivity.getEqualizer().getBandLevel((short) 1));
        name.setText("Pop 2");
        activity.findViewById(R.id.okButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the preset by its stored name, not the newly typed one.
        assertEquals("Overwrite Pop?", ((TextView) dialog.findViewById(R.id.deleteDialogText)).getText().toString());
        dialog.findViewById(R.id.deleteDialogCancelButton).performClick();
        controller.windowFocusChanged(true);
        // Cancelling the dialog keeps the editor open and leaves the row unchanged.
        assertFalse(activity.isFinishing());
        assertEquals("Pop", constructor.getEqualizers().get(0).getEqualizerName());

        activity.findViewById(R.id.okButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteDialogOkButton).performClick();
        controller.windowFocusChanged(true);

        ArrayList<REqualizer> presets = constructor.getEqualizers();
        assertEquals(2, presets.size());
        // Saving overwrites row 1 rather than adding a row: the count stays 2, and the untouched
        // bands keep Pop's values.
        assertEquals(1, presets.get(0).getEqualizerID());
        assertEquals("Pop 2", presets.get(0).getEqualizerName());
        assertEquals(-1, presets.get(0).getEqualizer60Hz());
        assertEquals(10, presets.get(0).getEqualizer230Hz());
        assertEquals(-5, presets.get(0).getEqualizer14KHz());
        assertEquals("Rock", presets.get(1).getEqualizerName());
        // MainActivity's static selection follows the saved edit.
        assertEquals("Pop 2", MainActivity.getEqualizerNameStatic());
        assertEquals(10, MainActivity.getEqualizer230HzStatic());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNameShowsTheErrorAndCancelCloses() {
        EditEqualizerActivity activity = openEditorOnPop().get();

        ((EditText) activity.findViewById(R.id.equalizerNameTextViewIn)).setText("");
        activity.findViewById(R.id.okButton).performClick();

        // An empty name stops the save before any confirmation dialog is shown.
        assertEquals(context.getString(R.string.error_str),
                ((TextInputLayout) activity.findViewById(R.id.equalizerNameTextView)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.cancelButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Pop", constructor.getEqualizers().get(0).getEqualizerName());
    }

    @Test
    public void deleteConfirmedOnTheEditScreenDeletesThePresetAndClosesTheEditor() {
        ActivityController<EditEqualizerActivity> controller = openEditorOnPop();

        controller.get().findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteDialogOkButton).performClick();
        controller.windowFocusChanged(true);

        // Deleting the preset that was last set also resets MainActivity's ID to -1 and clears
        // every saved preference.
        assertEquals(1, constructor.getEqualizers().size());
        assertEquals("Rock", constructor.getEqualizers().get(0).getEqualizerName());
        assertEquals(-1, MainActivity.getEqualizerIDStatic());
        assertTrue(context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(controller.get().isFinishing());
    }
}
