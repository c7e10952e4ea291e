/*
 * Actions of the main equalizer screen, implemented by MainActivity: one handler per button, plus
 * toasts, loading saved values, setting music volume and posting the ongoing notification.
 */
package gh25.raul.soundequalizer.View.MainActivity;

import android.content.Context;
import android.view.View;

public interface IMainActivity {


    void buttonShutDown(Context context, View view);

    void buttonEqualizerChooserDialog(Context context, View view);

    void buttonDeleteEqualizer(Context context, View view);

    void buttonNewEqualizer(Context context, View view);

    void buttonEditEqualizer(Context context, View view);

    void buttonSetEqualizer(Context context, View view);

    void showToastMessage(Context context, String msg);

    void setInitialEqualizerValues();

    void updateSoundVolume(int newVolumeLevel);

    void sendNotification(Context context);
}
