/*
 * Screen for editing the equalizer currently selected in MainActivity. It copies that equalizer's
 * name and five band values from MainActivity's static fields into a text field and five seek
 * bars, and applies each bar change live through MainActivity's audio equalizer. OK validates the
 * name, stages the edited values in this class's static fields and opens the SaveChanges dialog,
 * while Delete opens the DeleteEqualizer dialog. The activity learns their outcome through static
 * state: each time it regains window focus, it closes if the selection ID is -1 or changesSaved is
 * set.
 */
package gh25.raul.soundequalizer.View.EditEqualizerActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import gh25.raul.soundequalizer.Presenter.EditEqualizerActivityPresenter.EditEqualizerActivityPresenter;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.DeleteEqualizer.DeleteEqualizer;
import gh25.raul.soundequalizer.View.MainActivity.MainActivity;
import gh25.raul.soundequalizer.View.SaveChanges.SaveChanges;

public class EditEqualizerActivity extends AppCompatActivity implements IEditEqualizerActivity {

    /**
     * Static, so it outlives this activity instance; onWindowFocusChanged reads it, clears it and
     * finishes when it is true.
     */
    private static boolean changesSaved = false;
    /**
     * Edited values staged by buttonEditOK for other code to read through the static getters; they
     * hold band values, not seek bar progress.
     */
    private static int equalizer14KHzStatic;
    private static int equalizer3KHzStatic;
    private static int equalizer910HzStatic;
    private static int equalizer230HzStatic;
    private static int equalizer60HzStatic;
    private static String equalizerNameStatic;
    /**
     * Instance copies of the equalizer being edited: first MainActivity's values, then, after OK,
     * the values read back from the widgets.
     */
    private int equalizerID;
    private String equalizerName;
    private int equalizer60Hz;
    private int equalizer230Hz;
    private int equalizer910Hz;
    private int equalizer3KHz;
    private int equalizer14KHz;
    private SeekBar seekBarAhz;
    private SeekBar seekBarBhz;
    private SeekBar seekBarChz;
    private SeekBar seekBarDhz;
    private SeekBar seekBarEhz;

    /**
     * Used as the context for the presenter, ads, dialogs and resources, including from inside the
     * anonymous listeners where this would mean the listener.
     */
    Activity activity = this;

    /**
     * At field initialisation the seek bar fields are still null, so this array holds nulls until
     * onCreate fills it. Index order 0 to 4 is also the band index passed to setBandLevel.
     */
    SeekBar [] mySeekBarsArray = {this.seekBarAhz, this.seekBarBhz, this.seekBarChz, this.seekBarDhz, this.seekBarEhz};

    private TextInputEditText equalizerNameEditText;
    private TextInputLayout equalizerNameEditTextLayout;

    private EditEqualizerActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_equalizer);

        presenter = new EditEqualizerActivityPresenter(activity, this);

        MobileAds.initialize(activity, getApplicationContext().getResources().getString(R.string.AdMob_app_id));

        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // getting the current equalizer from MainActivity
        equalizerName = MainActivity.getEqualizerNameStatic();
        equalizer60Hz = MainActivity.getEqualizer60HzStatic();
        equalizer230Hz = MainActivity.getEqualizer230HzStatic();
        equalizer910Hz = MainActivity.getEqualizer910HzStatic();
        equalizer3KHz = MainActivity.getEqualizer3KHzStatic();
        equalizer14KHz = MainActivity.getEqualizer14KHzStatic();

        // show into edit texts
        equalizerNameEditText = (TextInputEditText) findViewById(R.id.equalizerNameTextViewIn);
        equalizerNameEditTextLayout = (TextInputLayout) findViewById(R.id.equalizerNameTextView);
        equalizerNameEditText.setText(equalizerName);

        seekBarAhz = (SeekBar)findViewById(R.id.faBarID);
        seekBarBhz = (SeekBar)findViewById(R.id.fbBarID);
        seekBarChz = (SeekBar)findViewById(R.id.fcBarID);
        seekBarDhz = (SeekBar)findViewById(R.id.fdBarID);
        seekBarEhz = (SeekBar)findViewById(R.id.feBarID);

        // seek bar progress is the band value shifted by 15
        seekBarAhz.setProgress(equalizer60Hz+15);
        seekBarBhz.setProgress(equalizer230Hz+15);
        seekBarChz.setProgress(equalizer910Hz+15);
        seekBarDhz.setProgress(equalizer3KHz+15);
        seekBarEhz.setProgress(equalizer14KHz+15);

        // Refill the array now that the seek bars exist, because updateEqualizerSound matches the
        // moved bar against these slots.
        this.mySeekBarsArray[0] = this.seekBarAhz;
        this.mySeekBarsArray[1] = this.seekBarBhz;
        this.mySeekBarsArray[2] = this.seekBarChz;
        this.mySeekBarsArray[3] = this.seekBarDhz;
        this.mySeekBarsArray[4] = this.seekBarEhz;

        // Listeners are attached only after the stored progress values are set, so loading them
        // does not call updateEqualizerSound; every later change, from the user or from code,
        // does.
        for (int j = 0; j < 5 ; j++) {
            this.mySeekBarsArray[j].setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            updateEqualizerSound(seekBar);
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    }
            );
        }

        Button cancelButton = (Button)findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                buttonEditCancel(activity, view);
            }
        });
        Button deleteButton = (Button)findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                buttonEditDelete(activity, view);
            }
        });
        Button okButton = (Button)findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                buttonEditOK(activity, view);
            }
        });
    }

    /**
     * Focus returns here when a dialog opened from this screen closes. An ID of -1 in
     * MainActivity, or a set changesSaved flag, ends the screen. The flag is reset first because
     * it is static and would otherwise close the next edit screen at once.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            if (MainActivity.getEqualizerIDStatic() == -1 || EditEqualizerActivity.isChangesSaved()) {
                EditEqualizerActivity.setChangesSaved(false);
                finish();
            }
        }
    }

    /**
     * Only opens the confirmation dialog; any closing of this screen happens later, in
     * onWindowFocusChanged.
     */
    public void buttonEditDelete(Context context, View view){
        DeleteEqualizer deleteEqualizerInstance = new DeleteEqualizer();
        deleteEqualizerInstance.dialog(activity);
    }

    public void buttonEditCancel(Context context, View view){
        finish();
    }

    /**
     * Nothing is stored here: widget values are turned back into band values, staged in the static
     * fields, and the SaveChanges dialog is opened. For example, progress 20 gives 20 - 15 = 5. A
     * blank or whitespace-only name instead shows the error string on the input layout and keeps
     * the screen open.
     */
    public void buttonEditOK(Context context, View view) {

        equalizerName = equalizerNameEditText.getText().toString();

        if (thisStringIsNotEmpty(equalizerName)) {

            equalizerID = MainActivity.getEqualizerIDStatic();
            equalizer60Hz = seekBarAhz.getProgress() - 15;
            equalizer230Hz = seekBarBhz.getProgress() - 15;
            equalizer910Hz = seekBarChz.getProgress() - 15;
            equalizer3KHz = seekBarDhz.getProgress() - 15;
            equalizer14KHz = seekBarEhz.getProgress() - 15;

            EditEqualizerActivity.setEqualizerNameStatic(equalizerName);
            EditEqualizerActivity.setEqualizer60HzStatic(equalizer60Hz);
            EditEqualizerActivity.setEqualizer230HzStatic(equalizer230Hz);
            EditEqualizerActivity.setEqualizer910HzStatic(equalizer910Hz);
            EditEqualizerActivity.setEqualizer3KHzStatic(equalizer3KHz);
            EditEqualizerActivity.setEqualizer14KHzStatic(equalizer14KHz);

            SaveChanges saveChanges = new SaveChanges();
            saveChanges.dialog(activity);
        }
        else{
            equalizerNameEditTextLayout.setErrorEnabled(true);
            equalizerNameEditTextLayout.setError(activity.getResources().getString(R.string.error_str));
        }
    }

    /**
     * Tests the equalizerName field, which buttonEditOK has just set from the text box. It is true
     * only when that field is non-null and has a non-whitespace character, so "  " gives false.
     */
    public boolean thisStringIsNotEmpty(String string){
        return (equalizerName != null && !equalizerName.trim().isEmpty());
    }

    /**
     * Finds the band by matching the moved bar's identity in mySeekBarsArray, so the array index
     * is the band index, then converts progress to millibels. For example, progress 18 on the
     * third bar gives (18 - 15) * 100 = 300 on band 2. Does nothing while MainActivity has no
     * equalizer.
     */
    public void updateEqualizerSound(SeekBar seekBar) {
        if (MainActivity.getEqualizer() != null) {
            for (int i = 0; i < 5; i++) {
                if (mySeekBarsArray[i] == seekBar) {
                    int millibels = (seekBar.getProgress() - 15) * 100;
                    MainActivity.getEqualizer().setBandLevel((short) i, (short) millibels);
                }
            }
        }
    }

    /**
     * Static accessors for the values buttonEditOK stages; they keep their last values across
     * activity instances until set again.
     */
    public static int getEqualizer14KHzStatic() {
        return equalizer14KHzStatic;
    }

    public static void setEqualizer14KHzStatic(int equalizer14KHzStatic) {
        EditEqualizerActivity.equalizer14KHzStatic = equalizer14KHzStatic;
    }

    public static int getEqualizer3KHzStatic() {
        return equalizer3KHzStatic;
    }

    public static void setEqualizer3KHzStatic(int equalizer3KHzStatic) {
        EditEqualizerActivity.equalizer3KHzStatic = equalizer3KHzStatic;
    }

    public static int getEqualizer910HzStatic() {
        return equalizer910HzStatic;
    }

    public static void setEqualizer910HzStatic(int equalizer910HzStatic) {
        EditEqualizerActivity.equalizer910HzStatic = equalizer910HzStatic;
    }

    public static int getEqualizer230HzStatic() {
        return equalizer230HzStatic;
    }

    public static void setEqualizer230HzStatic(int equalizer230HzStatic) {
        EditEqualizerActivity.equalizer230HzStatic = equalizer230HzStatic;
    }

    public static int getEqualizer60HzStatic() {
        return equalizer60HzStatic;
    }

    public static void setEqualizer60HzStatic(int equalizer60HzStatic) {
        EditEqualizerActivity.equalizer60HzStatic = equalizer60HzStatic;
    }

    public static String getEqualizerNameStatic() {
        return equalizerNameStatic;
    }

    public static void setEqualizerNameStatic(String equalizerNameStatic) {
        EditEqualizerActivity.equalizerNameStatic = equalizerNameStatic;
    }

    /**
     * onWindowFocusChanged clears this flag as it finishes the screen.
     */
    public static boolean isChangesSaved() {
        return changesSaved;
    }

    public static void setChangesSaved(boolean changesSaved) {
        EditEqualizerActivity.changesSaved = changesSaved;
    }
}
