/*
 * Stores equalizer presets in one SQLite table and turns its rows into REqualizer objects. The
 * helper creates the table the first time the database is opened. When the version rises, it drops
 * and recreates the table, so stored rows are lost. Each public method opens the database, runs
 * one query or change, and closes it before returning. Reads pick columns by position 0 to 6, so
 * they must keep matching the column order in the create statement.
 */
package gh25.raul.soundequalizer.Model.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import gh25.raul.soundequalizer.Model.REqualizer;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {
    private Context context;

    public DataBase(Context context) {
        super(context, DataBaseConstants.DB_NAME, null, DataBaseConstants.DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the positional indexes 0 to 6 used when reading rows, so adding
        // or reordering columns means updating both read methods.
        String queryCreateTableEqualizer = "CREATE TABLE " + DataBaseConstants.T_EQUALIZER + "(" + DataBaseConstants.T_EQUALIZER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + DataBaseConstants.T_EQUALIZER_NAME + " TEXT, " + DataBaseConstants.T_EQUALIZER_60Hz + " INTEGER, " + DataBaseConstants.T_EQUALIZER_230Hz + " INTEGER, " + DataBaseConstants.T_EQUALIZER_910Hz + " INTEGER, " + DataBaseConstants.T_EQUALIZER_3KHz + " INTEGER, " + DataBaseConstants.T_EQUALIZER_14KHz + " INTEGER )";
        db.execSQL(queryCreateTableEqualizer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All saved presets are discarded on upgrade; nothing is migrated to the new schema.
        db.execSQL("DROP TABLE IF EXISTS " + DataBaseConstants.T_EQUALIZER);
        onCreate(db);
    }

    public ArrayList<REqualizer> getAllEqualizers() {
        ArrayList<REqualizer> rEqualizers = new ArrayList<>();
        String query = "SELECT * FROM " + DataBaseConstants.T_EQUALIZER;
        SQLiteDatabase db = getReadableDatabase();
        // SELECT * returns columns in creation order, which the index-based getters below rely on;
        // an empty table yields an empty list.
        Cursor registers = db.rawQuery(query, null);
        while (registers.moveToNext()) {
            REqualizer rEqualizer = new REqualizer();
            rEqualizer.setEqualizerID(registers.getInt(0));
            rEqualizer.setEqualizerName(registers.getString(1));
            rEqualizer.setEqualizer60Hz(registers.getInt(2));
            rEqualizer.setEqualizer230Hz(registers.getInt(3));
            rEqualizer.setEqualizer910Hz(registers.getInt(4));
            rEqualizer.setEqualizer3KHz(registers.getInt(5));
            rEqualizer.setEqualizer14KHz(registers.getInt(6));
            rEqualizers.add(rEqualizer);
        }
        // The cursor is closed before its database so the read resources are released in order.
        registers.close();
        db.close();
        return rEqualizers;
    }

    public void insertEqualizer(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert(DataBaseConstants.T_EQUALIZER, null, contentValues);
        db.close();
    }

    public REqualizer getLastEqualizer() {
        REqualizer rEqualizer = new REqualizer();
        // AUTOINCREMENT ids only grow, so descending id order puts the most recently inserted row
        // first.
        String query = "SELECT * FROM " + DataBaseConstants.T_EQUALIZER + " ORDER BY " + DataBaseConstants.T_EQUALIZER_ID + " DESC";
        SQLiteDatabase db = getReadableDatabase();
        Cursor registers = db.rawQuery(query, null);
        // Assumes the table holds at least one row, because the boolean result of moveToFirst is
        // not checked before reading.
        registers.moveToFirst();
        rEqualizer.setEqualizerID(registers.getInt(0));
        rEqualizer.setEqualizerName(registers.getString(1));
        rEqualizer.setEqualizer60Hz(registers.getInt(2));
        rEqualizer.setEqualizer230Hz(registers.getInt(3));
        rEqualizer.setEqualizer910Hz(registers.getInt(4));
        rEqualizer.setEqualizer3KHz(registers.getInt(5));
        rEqualizer.setEqualizer14KHz(registers.getInt(6));
        registers.close();
        db.close();
        return rEqualizer;
    }

    public void deleteEqualizer(int equalizerID) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is written straight into the where clause; an id that matches no row leaves the
        // table unchanged.
        db.delete(DataBaseConstants.T_EQUALIZER, DataBaseConstants.T_EQUALIZER_ID + " = " + String.valueOf(equalizerID), null);
        db.close();
    }

    public void modifyEqualizer(int equalizerID, ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        // Only the columns present in contentValues are overwritten, and only in the row with this
        // id.
        db.update(DataBaseConstants.T_EQUALIZER, contentValues, DataBaseConstants.T_EQUALIZER_ID + " = " + String.valueOf(equalizerID), null);
        db.close();
    }
}
