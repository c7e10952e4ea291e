/*
 * Contract for saving a new name and band levels over an existing preset.
 */
package gh25.raul.soundequalizer.Presenter.EditEqualizerActivityPresenter;

public interface IEditEqualizerActivityPresenter {
    void modifyEqualizer(int equalizerID, String name, int aHz, int bHz, int cHz, int dHz, int eHz);
}
