/*
 * Exercises the preset store end to end through REqualizerConstructor and DataBase under
 * Robolectric: listing, inserting, reading back, modifying and deleting rows by ID, and the schema
 * reset done by onUpgrade. Each call gets a fresh DataBase helper over the same database, so every
 * step reads what earlier steps wrote.
 */
package gh25.raul.soundequalizer.Model.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.Model.REqualizerConstructor;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final REqualizerConstructor constructor = new REqualizerConstructor(context);

    @Test
    public void storeCreatesListsInsertsReadsModifiesAndDeletesPresets() {
        // The store starts empty in each test, and the two sample rows then take IDs 1 and 2. That
        // is why the custom "Mine" row gets ID 3, as asserted below.
        assertTrue(constructor.getEqualizers().isEmpty());
        constructor.insertEqualizerDumi(new DataBase(context));
        constructor.insertEqualizer(new DataBase(context), "Mine", 1, -2, 3, -4, 15);

        ArrayList<REqualizer> presets = constructor.getEqualizers();
        assertEquals("Rock and roll", presets.get(0).getEqualizerName());
        assertEquals("Pop", presets.get(1).getEqualizerName());
        assertEquals(0, presets.get(1).getEqualizer60Hz());
        REqualizer last = constructor.getLastEqualizer(new DataBase(context));
        assertEquals("Mine", last.getEqualizerName());
        assertEquals(3, last.getEqualizerID());
        assertEquals(-4, last.getEqualizer3KHz());
        assertEquals(15, last.getEqualizer14KHz());

        // Modify rewrites row 1 in place and delete removes row 2 (Pop), leaving IDs 1 and 3 in
        // that order, which the size and index checks below rely on.
        constructor.modifyEqualizer(new DataBase(context), 1, "Rock", 7, 6, 5, 4, 3);
        constructor.deleteEqualizer(new DataBase(context), 2);

        presets = constructor.getEqualizers();
        assertEquals(2, presets.size());
        REqualizer rock = presets.get(0);
        assertEquals(1, rock.getEqualizerID());
        assertEquals("Rock", rock.getEqualizerName());
        assertEquals(7, rock.getEqualizer60Hz());
        assertEquals(6, rock.getEqualizer230Hz());
        assertEquals(5, rock.getEqualizer910Hz());
        assertEquals(4, rock.getEqualizer3KHz());
        assertEquals(3, rock.getEqualizer14KHz());
        assertEquals("Mine", presets.get(1).getEqualizerName());
    }

    @Test
    public void upgradeDropsTheTableAndCreatesItEmpty() {
        constructor.insertEqualizerDumi(new DataBase(context));
        DataBase dataBase = new DataBase(context);
        SQLiteDatabase db = dataBase.getWritableDatabase();

        // Runs the upgrade directly on the open handle; the sample rows inserted above must be
        // gone afterwards while the table still exists with all seven columns.
        dataBase.onUpgrade(db, 1, 2);

        Cursor rows = db.rawQuery("SELECT * FROM " + DataBaseConstants.T_EQUALIZER, null);
        assertEquals(0, rows.getCount());
        assertEquals(7, rows.getColumnCount());
        rows.close();
        db.close();
    }
}
