/*
 * Main screen that drives one system equalizer and the music-stream volume. Selected equalizer
 * values live in static fields so other screens, such as the chooser dialog, can set them without
 * a reference to this activity; onCreate loads them from SharedPreferences, and
 * onWindowFocusChanged pushes them to the button label, volume bar and equalizer each time the
 * window gains focus. Setting an equalizer saves the statics, posts an ongoing notification and
 * closes the screen; shutting down clears the saved values, disables the equalizer and removes the
 * notification. An equalizer ID of -1 is treated as no selection, blocking delete, edit and set.
 */
package gh25.raul.soundequalizer.View.MainActivity;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.DeleteEqualizer.DeleteEqualizer;
import gh25.raul.soundequalizer.View.EditEqualizerActivity.EditEqualizerActivity;
import gh25.raul.soundequalizer.View.EqualizerChooser.EqualizerChooser;
import gh25.raul.soundequalizer.View.NewEqualizerActivity.NewEqualizerActivity;

public class MainActivity extends AppCompatActivity  implements IMainActivity {


    /**
     * The same ID is used to post and to cancel the notification, so both calls reach the same
     * one.
     */
    private final int NOTIFICATION_CODE = 123;
    /**
     * Kept so the anonymous listeners below can pass the activity as a Context, where this would
     * mean the listener.
     */
    Activity activity = this;
    /**
     * Created once per class load at priority 0 on audio session 0, which Android treats as the
     * global output mix; being static, it outlives each activity instance.
     */
    private static Equalizer equalizer = new Equalizer(0, 0);
    private static SeekBar volumBar;
    /**
     * Assigned by setInitialEqualizerValues; buttonShutDown and sendNotification both call edit()
     * on it, so that method must have run first.
     */
    private static SharedPreferences sharedPreferences;
    AudioManager audioManager;
    private int actualVolume;
    private int maxVolume;
    SettingsContentObserver settingsContentObserver;

    /**
     * Current selection, written by setInitialEqualizerValues and the chooser and read on focus
     * gain; the five band values are whole units that onWindowFocusChanged multiplies by 100.
     */
    private static String equalizerNameStatic;
    private static int equalizerIDStatic;
    private static int equalizer60HzStatic;
    private static int equalizer230HzStatic;
    private static int equalizer910HzStatic;
    private static int equalizer3KHzStatic;
    private static int equalizer14KHzStatic;

    private Button equalizerChooserButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Admob ads
        MobileAds.initialize(this, getApplicationContext().getResources().getString(R.string.AdMob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Must run before anything touches sharedPreferences, since it is what assigns that
        // static.
        setInitialEqualizerValues();

        // Enabled again on every create, undoing the disable that buttonShutDown applied in an
        // earlier instance.
        equalizer.setEnabled(true);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        volumBar = (SeekBar) findViewById(R.id.volumBarID);
        volumBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for setProgress calls that change the value, so the update in
                // onWindowFocusChanged writes the volume too; progress is used directly as the
                // stream volume index, so the bar's range has to match the stream's.
                updateSoundVolume(volumBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        FloatingActionButton shutDownButton = (FloatingActionButton) findViewById(R.id.shutDownButton);
        shutDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonShutDown(activity, view);
            }
        });

        this.equalizerChooserButton = (Button) findViewById(R.id.equalizerChooserButton);
        this.equalizerChooserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               buttonEqualizerChooserDialog(activity,view);
            }
        });

        FloatingActionButton deleteEqualizerButton = (FloatingActionButton) findViewById(R.id.deleteEqButton);
        deleteEqualizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonDeleteEqualizer(activity, view);
            }
        });

        FloatingActionButton newEqualizerButton = (FloatingActionButton) findViewById(R.id.newEqButton);
        newEqualizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonNewEqualizer(activity, view);

            }
        });
        FloatingActionButton editEqualizerButton = (FloatingActionButton) findViewById(R.id.editEqButton);
        editEqualizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonEditEqualizer(activity, view);

            }
        });

        FloatingActionButton setEqualizerButton = (FloatingActionButton) findViewById(R.id.setEqButton);
        setEqualizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonSetEqualizer(activity, view);

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new observer on each resume, paired with the unregister in onPause so registrations
        // stay balanced; the Handler is created on the main thread, where onResume runs.
        settingsContentObserver = new SettingsContentObserver( this,new Handler());
        // true also delivers changes to any URI below Settings.System.
        getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsContentObserver);
    }


    @Override
    protected void onPause() {
        super.onPause();
        getContentResolver().unregisterContentObserver(settingsContentObserver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of the static bar, so it keeps no finished screen, unless a newer MainActivity
        // has already put its own bar there.
        if (volumBar == findViewById(R.id.volumBarID)) {
            volumBar = null;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        if (hasFocus) {
            // Focus returns after the chooser dialog closes or another screen finishes, so this is
            // where a new selection becomes visible and audible.
            this.equalizerChooserButton.setText(equalizerNameStatic);

            actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Syncs the bar with volume changes made elsewhere while this screen lacked focus.
            volumBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            // Band levels are in millibels, so each stored whole-unit value is scaled by 100: a
            // stored 5 becomes 500 mB, that is +5 dB, and -3 becomes -300. Bands 0 to 4 get the
            // fields in order from 60Hz to 14KHz.
            equalizer.setBandLevel((short) 0, (short) (equalizer60HzStatic * 100));
            equalizer.setBandLevel((short) 1, (short) (equalizer230HzStatic * 100));
            equalizer.setBandLevel((short) 2, (short) (equalizer910HzStatic * 100));
            equalizer.setBandLevel((short) 3, (short) (equalizer3KHzStatic * 100));
            equalizer.setBandLevel((short) 4, (short) (equalizer14KHzStatic * 100));
        }

    }

    //--------------------------------------------------------------------
    //Buttons

    public void buttonShutDown(Context context, View view){

        // Clearing every key means the next onCreate falls back to a default REqualizer, with its
        // name set to the select-button text.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // commit writes synchronously, so the cleared values are stored before finish.
        editor.commit();

        if (equalizer.getEnabled()) {
            equalizer.setEnabled(false);
        }
        // Removes the ongoing notification that sendNotification posted, as the equalizer is off.
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_CODE);
        activity.finish();
    }

    public void buttonEqualizerChooserDialog(Context context, View view){
        // A new chooser for every click; its selection comes back through MainActivity's statics,
        // not through this object.
        EqualizerChooser equalizerChooser = new EqualizerChooser();
        equalizerChooser.dialog(activity);
    }

    public void buttonDeleteEqualizer(Context context, View view){
        // -1 is treated as no equalizer selected, so the toast is shown instead of opening the
        // delete dialog.
        if (MainActivity.getEqualizerIDStatic() == -1){
            showToastMessage(context, context.getResources().getString(R.string.toast_str));
        } else {

            DeleteEqualizer deleteEqualizer = new DeleteEqualizer();
            deleteEqualizer.dialog(activity);

        }
    }

    public void buttonNewEqualizer(Context context, View view){
        Intent newEqualizerIntent = new Intent(context, NewEqualizerActivity.class);
        startActivity(newEqualizerIntent);
    }

    public void buttonEditEqualizer(Context context, View view){

        // Same -1 guard as delete: editing needs a selected equalizer.
        if (MainActivity.getEqualizerIDStatic() == -1) {
            showToastMessage(context, context.getResources().getString(R.string.toast_str));
        } else {
            Intent editEqualizerIntent = new Intent(context, EditEqualizerActivity.class);
            startActivity(editEqualizerIntent);
        }
    }

    public void buttonSetEqualizer(Context context, View view){
        if (MainActivity.getEqualizerIDStatic() == -1) {
            showToastMessage(context, context.getResources().getString(R.string.toast_str));
        } else {
            // Saves and announces the selection before closing; the static equalizer keeps its
            // band levels after this screen finishes.
            sendNotification(context);
            finish();
        }

    }

    public void showToastMessage(Context context, String msg) {

        Toast myToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Centred with no offset instead of the default bottom position.
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.show();

    }

    public void setInitialEqualizerValues() {

        // A fresh REqualizer supplies defaults for any key not yet saved; only its name is
        // overridden, with the select-button string.
        REqualizer rEqualizer = new REqualizer();
        rEqualizer.setEqualizerName(activity.getResources().getString(R.string.button_select_str));
        // Private file named PREFERENCE, shared with sendNotification, which writes the same keys
        // read below.
        sharedPreferences = MainActivity.this.getSharedPreferences("PREFERENCE", MainActivity.this.MODE_PRIVATE);
        setEqualizerNameStatic(sharedPreferences.getString("equalizerNameCode", rEqualizer.getEqualizerName()));
        setEqualizerIDStatic(sharedPreferences.getInt("equalizerIDCode", rEqualizer.getEqualizerID()));
        setEqualizer60HzStatic(sharedPreferences.getInt("equalizer60HzCode", rEqualizer.getEqualizer60Hz()));
        setEqualizer230HzStatic(sharedPreferences.getInt("equalizer230HzCode", rEqualizer.getEqualizer230Hz()));
        setEqualizer910HzStatic(sharedPreferences.getInt("equalizer910HzCode", rEqualizer.getEqualizer910Hz()));
        setEqualizer3KHzStatic(sharedPreferences.getInt("equalizer3KHzCode", rEqualizer.getEqualizer3KHz()));
        setEqualizer14KHzStatic(sharedPreferences.getInt("equalizer14KHzCode", rEqualizer.getEqualizer14KHz()));


    }



    public void updateSoundVolume(int newVolumeLevel) {

        // Flags 0 changes the music volume without showing the system volume panel or playing a
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolumeLevel, 0);

    }


    public void sendNotification(Context context) {

        // Writes the current statics under the keys setInitialEqualizerValues reads, so the next
        // onCreate restores this selection.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("equalizerIDCode", MainActivity.getEqualizerIDStatic());
        editor.putString("equalizerNameCode", MainActivity.getEqualizerNameStatic());
        editor.putInt("equalizer60HzCode", MainActivity.getEqualizer60HzStatic());
        editor.putInt("equalizer230HzCode", MainActivity.getEqualizer230HzStatic());
        editor.putInt("equalizer910HzCode", MainActivity.getEqualizer910HzStatic());
        editor.putInt("equalizer3KHzCode", MainActivity.getEqualizer3KHzStatic());
        editor.putInt("equalizer14KHzCode", MainActivity.getEqualizer14KHzStatic());
        // commit blocks until the write finishes, so the values are stored before the notification
        // is posted.
        editor.commit();

        Intent editIntent = new Intent(this, MainActivity.class);
        // Tapping the notification reopens MainActivity; FLAG_UPDATE_CURRENT reuses any earlier
        // PendingIntent with request code 1 and replaces its extras.
        PendingIntent intent =
                PendingIntent.getActivity(this, 1, editIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT );

        // Ongoing keeps it from being swiped away; auto-cancel removes it when tapped, and
        // buttonShutDown cancels it by ID. The text shows the saved equalizer's name.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this).setSmallIcon(R.drawable.rlogocubic)
                        .setColor(getResources().getColor(R.color.colorPrimaryDark))
                        .setContentTitle(getResources().getString(R.string.notification_str)).setContentText(MainActivity.getEqualizerNameStatic())
                        .setContentIntent(intent).setAutoCancel(true).setOngoing(true);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        mNotificationManager.notify(NOTIFICATION_CODE, mBuilder.build());


    }
// --------------------------------------------------------------------------


    //Getter and setters

    public static String getEqualizerNameStatic() {
        return equalizerNameStatic;
    }

    /**
     * Setters only change memory; nothing is saved until sendNotification, and nothing is applied
     * until the window next gains focus.
     */
    public static void setEqualizerNameStatic(String equalizerNameStatic) {
        MainActivity.equalizerNameStatic = equalizerNameStatic;
    }

    public static int getEqualizerIDStatic() {
        return equalizerIDStatic;
    }

    public static void setEqualizerIDStatic(int equalizerIDStatic) {
        MainActivity.equalizerIDStatic = equalizerIDStatic;
    }

    public static int getEqualizer60HzStatic() {
        return equalizer60HzStatic;
    }

    public static void setEqualizer60HzStatic(int equalizer60HzStatic) {
        MainActivity.equalizer60HzStatic = equalizer60HzStatic;
    }

    public static int getEqualizer230HzStatic() {
        return equalizer230HzStatic;
    }

    public static void setEqualizer230HzStatic(int equalizer230HzStatic) {
        MainActivity.equalizer230HzStatic = equalizer230HzStatic;
    }

    public static int getEqualizer910HzStatic() {
        return equalizer910HzStatic;
    }

    public static void setEqualizer910HzStatic(int equalizer910HzStatic) {
        MainActivity.equalizer910HzStatic = equalizer910HzStatic;
    }

    public static int getEqualizer3KHzStatic() {
        return equalizer3KHzStatic;
    }

    public static void setEqualizer3KHzStatic(int equalizer3KHzStatic) {
        MainActivity.equalizer3KHzStatic = equalizer3KHzStatic;
    }

    public static int getEqualizer14KHzStatic() {
        return equalizer14KHzStatic;
    }

    public static void setEqualizer14KHzStatic(int equalizer14KHzStatic) {
        MainActivity.equalizer14KHzStatic = equalizer14KHzStatic;
    }

    public static Equalizer getEqualizer() {
        return equalizer;
    }

    /**
     * onWindowFocusChanged and buttonShutDown act on whichever instance is stored here at the
     * time.
     */
    public static void setEqualizer(Equalizer equalizer) {
        MainActivity.equalizer = equalizer;
    }

    public static SeekBar getVolumBar() {
        return volumBar;
    }

    /**
     * A bar set here is what onWindowFocusChanged updates and what onDestroy may clear.
     */
    public static void setVolumBar(SeekBar volumBar) {
        MainActivity.volumBar = volumBar;
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Replaces the store that buttonShutDown clears and sendNotification writes;
     * setInitialEqualizerValues overwrites it on every onCreate.
     */
    public static void setSharedPreferences(SharedPreferences sharedPreferences) {
        MainActivity.sharedPreferences = sharedPreferences;
    }



}
