/*
 * Contract for deleting a stored preset by its row id.
 */
package gh25.raul.soundequalizer.Presenter.DeleteEqualizerPresenter;

public interface IDeleteEqualizerPresenter {
    void deleteEqualizer(int equalizerID);
}
