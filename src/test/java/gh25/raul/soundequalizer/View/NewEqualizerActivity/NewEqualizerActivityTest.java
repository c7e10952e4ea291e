/*
 * Tests creating a preset: MainActivity's new button yields an intent, which is checked and used
 * to build NewEqualizerActivity. Bar moves apply to MainActivity's shared equalizer at once. OK
 * with a valid name stores a row, makes it MainActivity's selection and finishes, while a blank
 * name shows the field error and stores nothing.
 */
package gh25.raul.soundequalizer.View.NewEqualizerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewEqualizerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private NewEqualizerActivity openFrom(MainActivity main) {
        main.findViewById(R.id.newEqButton).performClick();
        // The intent is taken from MainActivity's shadow, so the editor starts with whatever
        // MainActivity put in it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewEqualizerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NewEqualizerActivity.class, started).setup().get();
    }

    @Test
    public void okStoresTheNamedPresetAndMakesItCurrent() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NewEqualizerActivity activity = openFrom(main.get());

        ((SeekBar) activity.findViewById(R.id.faBarID)).setProgress(22);
        // Progress is value + 15 and the band gets value × 100 millibels, so 22 → 7 → 700 on band
        // 0.
        assertEquals(700, MainActivity.getEqualizer().getBandLevel((short) 0));
        ((SeekBar) activity.findViewById(R.id.fcBarID)).setProgress(30);
        ((SeekBar) activity.findViewById(R.id.feBarID)).setProgress(3);
        ((EditText) activity.findViewById(R.id.equalizerNameTextViewIn)).setText("Party");
        // With fc at 30 and fe at 3, the stored values are 15 and -12; the bars left untouched
        // store 0.
        activity.findViewById(R.id.okButton).performClick();

        REqualizer stored = new REqualizerConstructor(context).getLastEqualizer(new DataBase(context));
        assertEquals("Party", stored.getEqualizerName());
        assertEquals(7, stored.getEqualizer60Hz());
        assertEquals(0, stored.getEqualizer230Hz());
        assertEquals(15, stored.getEqualizer910Hz());
        assertEquals(0, stored.getEqualizer3KHz());
        assertEquals(-12, stored.getEqualizer14KHz());
        assertTrue(activity.isFinishing());
        // The new row's ID becomes MainActivity's static selection.
        assertEquals(stored.getEqualizerID(), MainActivity.getEqualizerIDStatic());
        // Giving focus back to MainActivity refreshes the chooser label and applies the new
        // levels: -12 × 100 = -1200 on band 4.
        main.windowFocusChanged(true);
        assertEquals("Party", ((Button) main.get().findViewById(R.id.equalizerChooserButton)).getText().toString());
        assertEquals(-1200, MainActivity.getEqualizer().getBandLevel((short) 4));
    }

    @Test
    public void blankNameShowsTheErrorAndStoresNothingAndCancelCloses() {
        NewEqualizerActivity activity = openFrom(Robolectric.buildActivity(MainActivity.class).setup().get());

        ((EditText) activity.findViewById(R.id.equalizerNameTextViewIn)).setText("   ");
        // A name of only spaces counts as blank, so OK shows the error, stores nothing and leaves
        // the editor open.
        activity.findViewById(R.id.okButton).performClick();

        assertEquals(context.getString(R.string.error_str),
                ((TextInputLayout) activity.findViewById(R.id.equalizerNameTextView)).getError().toString());
        assertTrue(new REqualizerConstructor(context).getEqualizers().isEmpty());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.cancelButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
