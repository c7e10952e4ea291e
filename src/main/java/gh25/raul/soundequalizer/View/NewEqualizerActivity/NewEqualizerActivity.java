/*
 * Screen for creating a new equalizer preset, driving the equalizer shared through
 * MainActivity.getEqualizer() as a live preview. onCreate resets all five bands to level 0, then
 * wires each seek bar so every progress change is sent straight to the shared equalizer. On OK, a
 * non-blank name is required: the five bar positions are shifted by 15, stored through the
 * presenter, and the stored ID is read back. Name, ID and levels are then copied into
 * MainActivity's static fields before the screen closes. Cancel just closes, leaving whatever band
 * levels were last previewed on the shared equalizer.
 */
package gh25.raul.soundequalizer.View.NewEqualizerActivity;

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

import gh25.raul.soundequalizer.Presenter.NewEqualizerActivityPresenter.NewEqualizerActivityPresenter;
import gh25.raul.soundequalizer.R;
import gh25.raul.soundequalizer.View.MainActivity.MainActivity;

public class NewEqualizerActivity extends AppCompatActivity implements INewEqualizerActivity {

    Activity activity = this;

    //Presenter to use the database
    private NewEqualizerActivityPresenter presenter;

    //Final values for equalizer
    private String equalizerName;
    /**
     * Saved band values are seek bar progress minus 15, e.g. progress 20 gives 5 and progress 0
     * gives -15.
     */
    private int equalizer60Hz = 0;
    private int equalizer230Hz = 0;
    private int equalizer910Hz = 0;
    private int equalizer3KHz = 0;
    private int equalizer14KHz = 0;

    //Layout variables
    private TextInputEditText equalizerNameEditText;
    private TextInputLayout equalizerNameEditTextLayout;
    private SeekBar seekBarAhz,
            seekBarBhz,
            seekBarChz,
            seekBarDhz,
            seekBarEhz;
    /**
     * Built when the instance is created, before onCreate assigns the seek bar fields, so every
     * slot holds null until onCreate fills indices 0 to 4; a bar's position in this array is the
     * band index used by updateEqualizerSound.
     */
    SeekBar[] mySeekBarsArray = {seekBarAhz,
            seekBarBhz,
            seekBarChz,
            seekBarDhz,
            seekBarEhz};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_equalizer);

        //Presenter
        presenter = new NewEqualizerActivityPresenter(activity, this);

        //Google Admob
        MobileAds.initialize(activity, getApplicationContext().getResources().getString(R.string.AdMob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Initiate Equalizer with 0
        initiateEqualizerSound();

        //Layout edit text
        equalizerNameEditText = (TextInputEditText) findViewById(R.id.equalizerNameTextViewIn);
        equalizerNameEditTextLayout = (TextInputLayout) findViewById(R.id.equalizerNameTextView);

        //Layout seekBars
        seekBarAhz = (SeekBar) findViewById(R.id.faBarID);
        seekBarBhz = (SeekBar) findViewById(R.id.fbBarID);
        seekBarChz = (SeekBar) findViewById(R.id.fcBarID);
        seekBarDhz = (SeekBar) findViewById(R.id.fdBarID);
        seekBarEhz = (SeekBar) findViewById(R.id.feBarID);

        //Array of frequency bars for changes
        mySeekBarsArray[0] = seekBarAhz;
        mySeekBarsArray[1] = seekBarBhz;
        mySeekBarsArray[2] = seekBarChz;
        mySeekBarsArray[3] = seekBarDhz;
        mySeekBarsArray[4] = seekBarEhz;

        // The loop bound of 5 must match the array length and the band count used elsewhere in
        // this class; the listener ignores fromUser, so programmatic progress changes also update
        // the sound.
        for (int j = 0; j < 5; j++) {
            mySeekBarsArray[j].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
            });
        }

        //Layout buttons action
        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonNewCancel(activity, view);
            }
        });
        Button okButton = (Button) findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonNewOK(activity, view);
            }
        });
    }

    /**
     * This method is an action for the cancel button
     *
     * @param context
     * @param view
     */
    @Override
    public void buttonNewCancel(Context context, View view) {
        finish();
    }

    /**
     * This method is an action for the ok button
     *
     * @param context
     * @param view
     */
    @Override
    public void buttonNewOK(Context context, View view) {
        // The field must be assigned before the check, because thisStringIsNotEmpty reads
        // equalizerName and not its argument.
        equalizerName = equalizerNameEditText.getText().toString();
        if (thisStringIsNotEmpty(equalizerName)) {
            equalizer60Hz = seekBarAhz.getProgress() - 15;
            equalizer230Hz = seekBarBhz.getProgress() - 15;
            equalizer910Hz = seekBarChz.getProgress() - 15;
            equalizer3KHz = seekBarDhz.getProgress() - 15;
            equalizer14KHz = seekBarEhz.getProgress() - 15;
            //Add Equalizer to database
            presenter.insertEqualizerInDB(equalizerName, equalizer60Hz, equalizer230Hz, equalizer910Hz, equalizer3KHz, equalizer14KHz);
            // The ID only exists once the row is stored, so it is read back from the presenter's
            // last equalizer right after the insert.
            int equalizerID = presenter.getLastEqualizer().getEqualizerID();
            //Save new Equalizer in static variables to use in MainActivity
            MainActivity.setEqualizerNameStatic(equalizerName);
            MainActivity.setEqualizerIDStatic(equalizerID);
            MainActivity.setEqualizer60HzStatic(equalizer60Hz);
            MainActivity.setEqualizer230HzStatic(equalizer230Hz);
            MainActivity.setEqualizer910HzStatic(equalizer910Hz);
            MainActivity.setEqualizer3KHzStatic(equalizer3KHz);
            MainActivity.setEqualizer14KHzStatic(equalizer14KHz);

            finish();
        } else {
            // The screen stays open with the error shown, so the user can type a name and press OK
            // again.
            equalizerNameEditTextLayout.setErrorEnabled(true);
            equalizerNameEditTextLayout.setError(activity.getResources().getString(R.string.error_str));
        }
    }

    /**
     * This method checks if the equalizer name is not empty
     *
     * @param thisString
     * @return boolean
     */
    @Override
    public boolean thisStringIsNotEmpty(String thisString) {

        boolean isNotEmpty;

        // A name of only spaces, such as "   ", trims to "" and is rejected just like null.
        if (equalizerName == null || equalizerName.trim().isEmpty()) {
            isNotEmpty = false;
        } else {
            isNotEmpty = true;
        }

        return isNotEmpty;
    }



    /**
     * This method updates the equalizer sound when the progress of the seekbars changes
     *
     * @param seekBar
     */
    @Override
    public void updateEqualizerSound(SeekBar seekBar) {

        // When no shared equalizer exists the change is dropped and nothing is previewed.
        if (MainActivity.getEqualizer() != null) {
            for (int i = 0; i < 5; i++) {
                // The bar is matched by identity to find its band index; exactly one slot can
                // match.
                if (mySeekBarsArray[i] == seekBar) {
                    // The level is in millibels: progress 18 gives (18 - 15) * 100 = 300, that is
                    // +3 dB, and progress 0 gives -1500.
                    int millibels = (seekBar.getProgress() - 15) * 100;
                    MainActivity.getEqualizer().setBandLevel((short) i, (short) millibels);
                }
            }
        }
    }

    /**
     * Initiate the equalizer with the default value (0)
     */
    @Override
    public void initiateEqualizerSound() {
        // Sets bands 0 to 4 to 0 millibels so the preview starts flat.
        for (int i = 0; i < 5; i++) {
            MainActivity.getEqualizer().setBandLevel((short) i, (short) 0);
        }
    }
}
