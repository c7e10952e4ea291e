/*
 * Contract for saving edits to an existing equalizer, identified by its ID, with a new name and
 * five band values.
 */
package gh25.raul.soundequalizer.Presenter.SaveChangesPresenter;

public interface ISaveChangesPresenter {

    void modifyEqualizer(int equalizerID,String equalizerName, int equalizer60Hz, int equalizer230Hz, int equalizer910Hz, int equalizer3KHz, int equalizer14KHz);
}
