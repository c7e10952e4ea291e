/*
 * Tests MainActivity, the screen that picks, applies, saves and removes equalizer presets, through
 * its views under Robolectric. Presets reach it in two ways: as rows in the store, added with
 * storePreset, and as the last-set selection in the "PREFERENCE" file, written with saveAsLastSet.
 * Results are read from the views, from MainActivity's static equalizer and selection getters,
 * from the store and preferences, and from Robolectric's shadows for dialogs, toasts,
 * notifications and started activities. windowFocusChanged(true) is called where a test needs the
 * levels applied on focus, as after a dialog closes.
 */
package gh25.raul.soundequalizer.View.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);

    /**
     * Reads the row back after inserting it, since the store assigns the ID and callers need it to
     * compare against MainActivity's selection.
     */
    private REqualizer storePreset(String name, int a, int b, int c, int d, int e) {
        REqualizerConstructor constructor = new REqualizerConstructor(context);
        constructor.insertEqualizer(new DataBase(context), name, a, b, c, d, e);
        return constructor.getLastEqualizer(new DataBase(context));
    }

    /**
     * Writes the seven keys MainActivity restores its selection from at start; commit makes them
     * visible before the activity is built.
     */
    private void saveAsLastSet(REqualizer preset) {
        preferences.edit().putString("equalizerNameCode", preset.getEqualizerName())
                .putInt("equalizerIDCode", preset.getEqualizerID())
                .putInt("equalizer60HzCode", preset.getEqualizer60Hz())
                .putInt("equalizer230HzCode", preset.getEqualizer230Hz())
                .putInt("equalizer910HzCode", preset.getEqualizer910Hz())
                .putInt("equalizer3KHzCode", preset.getEqualizer3KHz())
                .putInt("equalizer14KHzCode", preset.getEqualizer14KHz()).commit();
    }

    /**
     * Checks bands 0 to 4 of the shared equalizer, given in millibels, which is the band value ×
     * 100.
     */
    private static void assertBandLevels(int... levels) {
        for (short band = 0; band < 5; band++) {
            assertEquals(levels[band], MainActivity.getEqualizer().getBandLevel(band));
        }
    }

    private static String chooserText(MainActivity activity) {
        return ((Button) activity.findViewById(R.id.equalizerChooserButton)).getText().toString();
    }

    @Test
    public void startRestoresThePresetLastSetAndAppliesItOnFocus() {
        // Jazz is only written to preferences and never stored as a row, so the restore works from
        // the preferences alone. Its 910 Hz value stays unset and comes back as 0.
        REqualizer jazz = new REqualizer("Jazz");
        jazz.setEqualizerID(4);
        jazz.setEqualizer60Hz(5);
        jazz.setEqualizer230Hz(-3);
        jazz.setEqualizer3KHz(2);
        jazz.setEqualizer14KHz(-15);
        saveAsLastSet(jazz);
        // Confirms MainActivity is the package's launch activity before starting it with that
        // intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().windowFocusChanged(true).get();

        assertEquals("Jazz", chooserText(activity));
        assertTrue(MainActivity.getEqualizer().getEnabled());
        // Each preset value is applied as value × 100 millibels: 5 → 500, -3 → -300, unset → 0, 2
        // → 200, -15 → -1500. The equalizer is also enabled.
        assertBandLevels(500, -300, 0, 200, -1500);
    }

    @Test
    public void startWithNothingSavedShowsTheSelectLabelAndFlatBands() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();

        assertEquals(context.getString(R.string.button_select_str), chooserText(activity));
        // With no saved selection the ID is -1 and every band is flat at 0.
        assertEquals(-1, MainActivity.getEqualizerIDStatic());
        assertBandLevels(0, 0, 0, 0, 0);
    }

    @Test
    public void theFiveButtonsShowWholeAtOneWidthInsideTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        // Layout has run by the time focus changes, so the widths are real. Each button must match
        // the first one's width and lie fully between x = 0 and the window width.
        int screenWidth = activity.getWindow().getDecorView().getWidth();
        int width = activity.findViewById(R.id.newEqButton).getWidth();

        assertTrue(width > 0);
        for (int id : new int[]{R.id.newEqButton, R.id.editEqButton, R.id.deleteEqButton, R.id.setEqButton, R.id.shutDownButton}) {
            View button = activity.findViewById(id);
            int[] place = new int[2];
            button.getLocationOnScreen(place);
            assertEquals(width, button.getWidth());
            assertTrue(place[0] >= 0 && place[0] + width <= screenWidth);
        }
    }

    @Test
    public void volumeBarAndMusicVolumeFollowEachOther() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        SeekBar volumeBar = activity.findViewById(R.id.volumBarID);

        // Moving the bar sets the music stream volume directly.
        volumeBar.setProgress(9);
        assertEquals(9, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // The content change reaches SettingsContentObserver, whose onChange copies the stream
        // volume into MainActivity's volume bar; idling the main looper runs that callback before
        // the check.
        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, volumeBar.getProgress());
    }

    @Test
    public void chooserListsStoredPresetsAndPickingOneMakesItCurrent() {
        storePreset("Rock", 1, 2, 3, 4, 5);
        REqualizer pop = storePreset("Pop", -1, -2, -3, -4, -5);
        // The controller is kept so focus can be given back after the dialog closes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        activity.findViewById(R.id.equalizerChooserButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.chooserListView);
        // The chooser lists stored rows in insertion order, one TextView per preset name.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Rock", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Pop", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        // Picking position 1 (Pop) closes the dialog and makes Pop the current selection, whose
        // bands become -100 to -500 millibels once focus returns.
        list.performItemClick(null, 1, 1);
        controller.windowFocusChanged(true);

        assertFalse(dialog.isShowing());
        assertEquals(pop.getEqualizerID(), MainActivity.getEqualizerIDStatic());
        assertEquals("Pop", chooserText(activity));
        assertBandLevels(-100, -200, -300, -400, -500);

        activity.findViewById(R.id.equalizerChooserButton).performClick();
        // The chooser's menu button closes the dialog and leaves the selection as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.chooserMenuButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Pop", MainActivity.getEqualizerNameStatic());
    }

    @Test
    public void deleteConfirmedRemovesTheRowAndResetsTheSelection() {
        storePreset("Rock", 1, 2, 3, 4, 5);
        REqualizer pop = storePreset("Pop", -1, -2, -3, -4, -5);
        saveAsLastSet(pop);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        activity.findViewById(R.id.deleteEqButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation names the selected preset; cancelling closes it with both rows still
        // stored.
        assertEquals("Delete Pop?", ((TextView) dialog.findViewById(R.id.deleteDialogText)).getText().toString());
        dialog.findViewById(R.id.deleteDialogCancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, new REqualizerConstructor(context).getEqualizers().size());

        activity.findViewById(R.id.deleteEqButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteDialogOkButton).performClick();
        controller.windowFocusChanged(true);

        assertEquals(1, new REqualizerConstructor(context).getEqualizers().size());
        assertEquals("Rock", new REqualizerConstructor(context).getEqualizers().get(0).getEqualizerName());
        // Confirming deletes the selected row, resets the ID to -1, shows the select label again,
        // flattens the bands and clears the saved preferences.
        assertEquals(-1, MainActivity.getEqualizerIDStatic());
        assertEquals(context.getString(R.string.button_select_str), chooserText(activity));
        assertBandLevels(0, 0, 0, 0, 0);
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void deleteEditAndSetWithNothingChosenOnlyShowTheToast() {
        // No preset is stored or saved, so nothing is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // With nothing selected, delete, edit and set each show the same toast and do nothing
        // else: no dialog, no started activity, no finish and no notification.
        for (int button : new int[] {R.id.deleteEqButton, R.id.editEqButton, R.id.setEqButton}) {
            activity.findViewById(button).performClick();
            assertEquals(context.getString(R.string.toast_str), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void setSavesTheSelectionPostsTheNotificationAndCloses() {
        REqualizer pop = storePreset("Pop", -1, -2, -3, -4, -5);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.equalizerChooserButton).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.chooserListView)).performItemClick(null, 0, 0);

        // Set runs after Pop was picked from the chooser, so the saved values are Pop's. The int
        // reads fall back to 0 only when a key is missing.
        activity.findViewById(R.id.setEqButton).performClick();

        assertEquals("Pop", preferences.getString("equalizerNameCode", null));
        assertEquals(pop.getEqualizerID(), preferences.getInt("equalizerIDCode", 0));
        assertEquals(-1, preferences.getInt("equalizer60HzCode", 0));
        assertEquals(-5, preferences.getInt("equalizer14KHzCode", 0));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is ongoing, shows the preset name as its text and opens MainActivity
        // when tapped.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Pop", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shutDownClearsThePreferencesDisablesTheEqualizerAndCloses() {
        saveAsLastSet(storePreset("Pop", -1, -2, -3, -4, -5));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting with a saved selection enables the equalizer, so the test can see shut-down
        // disable it.
        assertTrue(MainActivity.getEqualizer().getEnabled());

        activity.findViewById(R.id.shutDownButton).performClick();

        // Shut-down clears every preference, so the next start has no selection.
        assertTrue(preferences.getAll().isEmpty());
        assertFalse(MainActivity.getEqualizer().getEnabled());
        assertTrue(activity.isFinishing());
    }
}
