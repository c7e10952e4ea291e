/*
 * Loads the stored equalizers as soon as the presenter is built and hands them to the chooser view
 * for display. The constructor calls getEqualizersFromDB, which creates an REqualizerConstructor,
 * fetches its list into rEqualizers and then calls showEqualizersInListView. That method asks the
 * view to create an adapter over the list and then install it.
 */
package gh25.raul.soundequalizer.Presenter.EqualizerChooserPresenter;

import android.content.Context;

import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;
import gh25.raul.soundequalizer.View.EqualizerChooser.IEqualizerChooser;

import java.util.ArrayList;

public class EqualizerChooserPresenter implements IEqualizerChooserPresenter {

    private Context context;
    private IEqualizerChooser iEqualizerChooser;
    private REqualizerConstructor rEqualizerConstructor;
    private ArrayList<REqualizer> rEqualizers;
    public EqualizerChooserPresenter(Context context, IEqualizerChooser iEqualizerChooser) {
        this.context = context;
        this.iEqualizerChooser = iEqualizerChooser;
        getEqualizersFromDB();

    }

    public void getEqualizersFromDB(){
        rEqualizerConstructor = new REqualizerConstructor(context);
        rEqualizers = rEqualizerConstructor.getEqualizers();
        showEqualizersInListView();
    }

    /**
     * Must run after getEqualizersFromDB has filled rEqualizers, because the adapter is built from
     * that field.
     */
    public void showEqualizersInListView(){
        iEqualizerChooser.initializeArrayAdapter(iEqualizerChooser.createArrayAdapter(context, rEqualizers));
    }
}
