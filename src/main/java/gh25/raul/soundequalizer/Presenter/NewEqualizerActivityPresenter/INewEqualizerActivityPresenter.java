/*
 * Contract for a presenter that stores a new named five-band equalizer and reads back the last
 * stored equalizer.
 */
package gh25.raul.soundequalizer.Presenter.NewEqualizerActivityPresenter;

import gh25.raul.soundequalizer.Model.REqualizer;

public interface INewEqualizerActivityPresenter {
    void insertEqualizerInDB(String newEqualizerName, int e60Hz, int e230Hz, int e910Hz, int e3KHz, int e14KHz);
    REqualizer getLastEqualizer();
}
