package gh25.raul.soundequalizer.View.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import gh25.raul.soundequalizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startRestoresThePresetLastSetAndAppliesItOnFocus() {
        context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                .putString("equalizerNameCode", "Jazz").putInt("equalizerIDCode", 4)
                .putInt("equalizer60HzCode", 5).putInt("equalizer230HzCode", -3)
                .putInt("equalizer910HzCode", 0).putInt("equalizer3KHzCode", 2)
                .putInt("equalizer14KHzCode", -15).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().windowFocusChanged(true).get();

        assertEquals("Jazz", ((Button) activity.findViewById(R.id.equalizerChooserButton)).getText().toString());
        assertTrue(MainActivity.getEqualizer().getEnabled());
        short[] levels = {500, -300, 0, 200, -1500};
        for (short band = 0; band < 5; band++) {
            assertEquals(levels[band], MainActivity.getEqualizer().getBandLevel(band));
        }
    }
}
