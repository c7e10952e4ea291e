/*
 * Saves edits to an existing equalizer by handing its ID, new name and five band values to the
 * model. Each modifyEqualizer call opens a new DataBase from the stored context and a new
 * REqualizerConstructor, which performs the update. The presenter keeps no equalizer data between
 * calls.
 */
package gh25.raul.soundequalizer.Presenter.SaveChangesPresenter;

import android.content.Context;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.View.SaveChanges.ISaveChanges;

public class SaveChangesPresenter implements ISaveChangesPresenter {

    private Context context;
    private ISaveChanges iSaveChanges;
    private REqualizerConstructor rEqualizerConstructor;
    public SaveChangesPresenter(Context context, ISaveChanges iSaveChanges) {
        this.context = context;
        this.iSaveChanges = iSaveChanges;
    }

    @Override
    public void modifyEqualizer(int equalizerID, String equalizerName, int equalizer60Hz, int equalizer230Hz, int equalizer910Hz, int equalizer3KHz, int equalizer14KHz) {
        DataBase dataBase = new DataBase(context);
        rEqualizerConstructor = new REqualizerConstructor(context);
        rEqualizerConstructor.modifyEqualizer(dataBase, equalizerID, equalizerName, equalizer60Hz, equalizer230Hz, equalizer910Hz, equalizer3KHz, equalizer14KHz);
    }
}
