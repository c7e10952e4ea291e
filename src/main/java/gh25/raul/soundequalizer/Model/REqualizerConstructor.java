/*
 * Turns preset fields into ContentValues and passes them to DataBase for insert, update, delete
 * and lookup. Each method that takes a DataBase closes that helper after its single call, so a
 * caller must not reuse the same instance afterwards. getEqualizers instead builds its own
 * DataBase from the stored context. The arguments aHz through eHz map in order to the 60 Hz, 230
 * Hz, 910 Hz, 3 kHz and 14 kHz columns.
 */
package gh25.raul.soundequalizer.Model;

import android.content.ContentValues;
import android.content.Context;

import gh25.raul.soundequalizer.Model.DB.DataBase;
import gh25.raul.soundequalizer.Model.DB.DataBaseConstants;

import java.util.ArrayList;

public class REqualizerConstructor {
    private Context context;

    public REqualizerConstructor(Context context) {
        this.context = context;
    }

    public ArrayList<REqualizer> getEqualizers() {
        DataBase dataBase = new DataBase(this.context);
        return dataBase.getAllEqualizers();
    }

    /**
     * Inserts two presets, "Rock and roll" and "Pop", with all bands at 0. No existing rows are
     * checked, so each call adds two more rows.
     */
    public void insertEqualizerDumi(DataBase dataBase) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DataBaseConstants.T_EQUALIZER_NAME, "Rock and roll");
        contentValues.put(DataBaseConstants.T_EQUALIZER_60Hz, 0);
        contentValues.put(DataBaseConstants.T_EQUALIZER_230Hz, 0);
        contentValues.put(DataBaseConstants.T_EQUALIZER_910Hz, 0);
        contentValues.put(DataBaseConstants.T_EQUALIZER_3KHz, 0);
        contentValues.put(DataBaseConstants.T_EQUALIZER_14KHz, 0);
        dataBase.insertEqualizer(contentValues);
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put(DataBaseConstants.T_EQUALIZER_NAME, "Pop");
        contentValues2.put(DataBaseConstants.T_EQUALIZER_60Hz, 0);
        contentValues2.put(DataBaseConstants.T_EQUALIZER_230Hz, 0);
        contentValues2.put(DataBaseConstants.T_EQUALIZER_910Hz, 0);
        contentValues2.put(DataBaseConstants.T_EQUALIZER_3KHz, 0);
        contentValues2.put(DataBaseConstants.T_EQUALIZER_14KHz, 0);
        dataBase.insertEqualizer(contentValues2);
        // DataBase's insert already closed its SQLiteDatabase, and this call closes the helper
        // passed in.
        dataBase.close();
    }

    /**
     * For example, arguments (name, 3, 1, 0, -2, 5) store 3 at 60 Hz, 1 at 230 Hz, 0 at 910 Hz, -2
     * at 3 kHz and 5 at 14 kHz.
     */
    public void insertEqualizer(DataBase dataBase, String name, int aHz, int bHz, int cHz, int dHz, int eHz) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DataBaseConstants.T_EQUALIZER_NAME, name);
        contentValues.put(DataBaseConstants.T_EQUALIZER_60Hz, aHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_230Hz, bHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_910Hz, cHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_3KHz, dHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_14KHz, eHz);
        dataBase.insertEqualizer(contentValues);
        dataBase.close();
    }

    /**
     * Returns the row with the highest id, and needs at least one stored row for the read to
     * succeed.
     */
    public REqualizer getLastEqualizer(DataBase dataBase) {
        REqualizer rEqualizer = dataBase.getLastEqualizer();
        dataBase.close();
        return rEqualizer;
    }

    public void deleteEqualizer(DataBase dataBase, int equalizerID) {
        dataBase.deleteEqualizer(equalizerID);
        dataBase.close();
    }

    /**
     * Overwrites the name and all five band columns of the row with this id, using the same
     * argument-to-column mapping as insertEqualizer.
     */
    public void modifyEqualizer(DataBase dataBase, int equalizerID, String name, int aHz, int bHz, int cHz, int dHz, int eHz) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DataBaseConstants.T_EQUALIZER_NAME, name);
        contentValues.put(DataBaseConstants.T_EQUALIZER_60Hz, aHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_230Hz, bHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_910Hz, cHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_3KHz, dHz);
        contentValues.put(DataBaseConstants.T_EQUALIZER_14KHz, eHz);
        dataBase.modifyEqualizer(equalizerID, contentValues);
        dataBase.close();
    }
}
