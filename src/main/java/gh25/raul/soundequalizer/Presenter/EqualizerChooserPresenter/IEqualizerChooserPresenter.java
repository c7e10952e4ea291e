/*
 * Contract for the chooser presenter: loading the stored equalizers and showing them in a list.
 */
package gh25.raul.soundequalizer.Presenter.EqualizerChooserPresenter;

public interface IEqualizerChooserPresenter {

    void getEqualizersFromDB();
    void showEqualizersInListView();
}
