/*
 * Contract for the overwrite dialog's cancel and OK actions and a save hook.
 */
package gh25.raul.soundequalizer.View.SaveChanges;

import android.content.Context;
import android.view.View;

public interface ISaveChanges {

    void buttonSaveChangesCancel(Context context, View view);

    void buttonSaveChangesOK(Context context, View view);


    void saveChanges();
}
