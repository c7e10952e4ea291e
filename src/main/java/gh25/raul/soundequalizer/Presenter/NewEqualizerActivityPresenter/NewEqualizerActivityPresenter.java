/*
 * Passes the new-equalizer screen's requests to the model: storing a named equalizer with its five
 * band values, and reading back the last equalizer. Each call opens a fresh DataBase and
 * REqualizerConstructor from the stored context instead of keeping them between calls. The two
 * methods therefore share no state beyond the context.
 */
package gh25.raul.soundequalizer.Presenter.NewEqualizerActivityPresenter;

import android.content.Context;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.View.NewEqualizerActivity.INewEqualizerActivity;

public class NewEqualizerActivityPresenter implements INewEqualizerActivityPresenter {

    private Context context;
    private INewEqualizerActivity iNewEqualizerActivity;
    private REqualizerConstructor rEqualizerConstructor;

    public NewEqualizerActivityPresenter(Context context, INewEqualizerActivity iNewEqualizerActivity) {
        this.context = context;
        this.iNewEqualizerActivity = iNewEqualizerActivity;
    }

    @Override
    public void insertEqualizerInDB(String newEqualizerName, int e60Hz, int e230Hz, int e910Hz, int e3KHz, int e14KHz) {
        DataBase dataBase = new DataBase(context);
        rEqualizerConstructor = new REqualizerConstructor(context);
        // Band values pass through unchanged, in the order 60 Hz, 230 Hz, 910 Hz, 3 kHz, 14 kHz.
        rEqualizerConstructor.insertEqualizer(dataBase, newEqualizerName, e60Hz, e230Hz, e910Hz, e3KHz, e14KHz);
    }

    @Override
    public REqualizer getLastEqualizer() {
        DataBase dataBase = new DataBase(context);
        rEqualizerConstructor = new REqualizerConstructor(context);
        return rEqualizerConstructor.getLastEqualizer(dataBase);
    }
}
