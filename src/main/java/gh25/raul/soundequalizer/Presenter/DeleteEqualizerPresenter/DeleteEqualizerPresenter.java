/*
 * Passes a delete request from the view to the model. Each call builds a new DataBase and a new
 * REqualizerConstructor, which removes the row and closes the helper. The view reference is stored
 * but not called in this class.
 */
package gh25.raul.soundequalizer.Presenter.DeleteEqualizerPresenter;

import android.content.Context;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.View.DeleteEqualizer.IDeleteEqualizer;

public class DeleteEqualizerPresenter implements IDeleteEqualizerPresenter {
    private Context context;
    private IDeleteEqualizer iDeleteEqualizer;
    private REqualizerConstructor rEqualizerConstructor;

    public DeleteEqualizerPresenter(Context context, IDeleteEqualizer iDeleteEqualizer) {
        this.context = context;
        this.iDeleteEqualizer = iDeleteEqualizer;
    }

    @Override
    public void deleteEqualizer(int equalizerID) {
        // A new helper is needed for every call because REqualizerConstructor closes the one it is
        // given.
        DataBase dataBase = new DataBase(this.context);
        this.rEqualizerConstructor = new REqualizerConstructor(this.context);
        this.rEqualizerConstructor.deleteEqualizer(dataBase, equalizerID);
    }
}
