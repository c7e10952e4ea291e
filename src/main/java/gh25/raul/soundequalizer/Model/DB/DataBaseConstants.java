/*
 * Names the SQLite database, its schema version and the equalizer table with its seven columns,
 * shared by DataBase and REqualizerConstructor.
 */
package gh25.raul.soundequalizer.Model.DB;

public final class DataBaseConstants {
    public static final String DB_NAME = "EqualizersDB";
    /**
     * Raising this value makes DataBase.onUpgrade drop and recreate the table.
     */
    public static final int DB_VERSION = 1;
    public static final String T_EQUALIZER = "REqualizer";
    public static final String T_EQUALIZER_14KHz = "Equalizer14KHz";
    public static final String T_EQUALIZER_230Hz = "Equalizer230Hz";
    public static final String T_EQUALIZER_3KHz = "Equalizer3KHz";
    public static final String T_EQUALIZER_60Hz = "Equalizer60Hz";
    public static final String T_EQUALIZER_910Hz = "Equalizer910Hz";
    public static final String T_EQUALIZER_ID = "EqualizerID";
    public static final String T_EQUALIZER_NAME = "EqualizerName";
}
