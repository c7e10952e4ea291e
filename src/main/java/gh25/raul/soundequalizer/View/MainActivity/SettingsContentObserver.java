package gh25.raul.soundequalizer.View.MainActivity;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Watches the system settings, which change with the volume keys, and moves MainActivity's volume
 * bar to the current music volume.
 */
public class SettingsContentObserver extends ContentObserver {
    private AudioManager audioManager;

    public SettingsContentObserver(Context context, Handler handler) {
        super(handler);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        MainActivity.getVolumBar().setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
