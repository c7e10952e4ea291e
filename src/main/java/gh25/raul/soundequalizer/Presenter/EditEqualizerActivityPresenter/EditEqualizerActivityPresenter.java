/*
 * Passes an edit request from the view to the model. Each call creates a new DataBase and
 * REqualizerConstructor, which overwrites the preset's name and five band levels and then closes
 * the helper. The stored view reference is not used in this class.
 */
package gh25.raul.soundequalizer.Presenter.EditEqualizerActivityPresenter;

import android.content.Context;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.View.EditEqualizerActivity.IEditEqualizerActivity;

public class EditEqualizerActivityPresenter implements IEditEqualizerActivityPresenter {
    private Context context;
    private IEditEqualizerActivity iEditEqualizerActivity;
    private REqualizerConstructor rEqualizerConstructor;

    public EditEqualizerActivityPresenter(Context context, IEditEqualizerActivity iEditEqualizerActivity) {
        this.context = context;
        this.iEditEqualizerActivity = iEditEqualizerActivity;
    }

    @Override
    public void modifyEqualizer(int equalizerID, String name, int aHz, int bHz, int cHz, int dHz, int eHz) {
        DataBase dataBase = new DataBase(this.context);
        // The field is replaced on every call, so it only holds the constructor from the most
        // recent edit.
        this.rEqualizerConstructor = new REqualizerConstructor(this.context);
        this.rEqualizerConstructor.modifyEqualizer(dataBase, equalizerID, name, aHz, bHz, cHz, dHz, eHz);
    }
}
