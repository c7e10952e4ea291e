/*
 * Plain data holder for one equalizer preset: its row id, its name and five integer band levels.
 * DataBase fills one instance per table row through the setters. A freshly built instance has id
 * -1, which no AUTOINCREMENT row receives because those ids start at 1. Its name is "SELECT" and
 * all band levels are 0.
 */
package gh25.raul.soundequalizer.Model;

public class REqualizer {
    private String equalizerName;
    private int equalizerID;
    /**
     * Band levels are stored exactly as read from or written to the INTEGER columns; no range is
     * enforced here.
     */
    private int equalizer60Hz;
    private int equalizer230Hz;
    private int equalizer910Hz;
    private int equalizer3KHz;
    private int equalizer14KHz;

    /**
     * Sets the defaults that stay in place until DataBase overwrites every field from a row.
     */
    public REqualizer() {
        this.equalizerName = "SELECT";
        this.equalizerID = -1;
        this.equalizer60Hz = 0;
        this.equalizer230Hz = 0;
        this.equalizer910Hz = 0;
        this.equalizer3KHz = 0;
        this.equalizer14KHz = 0;
    }

    /**
     * Applies the same defaults as the no-argument constructor, then replaces the name with the
     * argument, so the "SELECT" assignment above never survives.
     */
    public REqualizer(String equalizerName) {
        this.equalizerName = "SELECT";
        this.equalizerID = -1;
        this.equalizer60Hz = 0;
        this.equalizer230Hz = 0;
        this.equalizer910Hz = 0;
        this.equalizer3KHz = 0;
        this.equalizer14KHz = 0;
        this.equalizerName = equalizerName;
    }

    public String getEqualizerName() {
        return this.equalizerName;
    }

    public void setEqualizerName(String equalizerName) {
        this.equalizerName = equalizerName;
    }

    public int getEqualizerID() {
        return this.equalizerID;
    }

    public void setEqualizerID(int equalizerID) {
        this.equalizerID = equalizerID;
    }

    public int getEqualizer60Hz() {
        return this.equalizer60Hz;
    }

    public void setEqualizer60Hz(int equalizer60Hz) {
        this.equalizer60Hz = equalizer60Hz;
    }

    public int getEqualizer230Hz() {
        return this.equalizer230Hz;
    }

    public void setEqualizer230Hz(int equalizer230Hz) {
        this.equalizer230Hz = equalizer230Hz;
    }

    public int getEqualizer910Hz() {
        return this.equalizer910Hz;
    }

    public void setEqualizer910Hz(int equalizer910Hz) {
        this.equalizer910Hz = equalizer910Hz;
    }

    public int getEqualizer14KHz() {
        return this.equalizer14KHz;
    }

    public void setEqualizer14KHz(int equalizer14KHz) {
        this.equalizer14KHz = equalizer14KHz;
    }

    public int getEqualizer3KHz() {
        return this.equalizer3KHz;
    }

    public void setEqualizer3KHz(int equalizer3KHz) {
        this.equalizer3KHz = equalizer3KHz;
    }
}
