/*
 * Turns each REqualizer into a list row that shows only its name, reusing rows the ListView hands
 * back.
 */
package gh25.raul.soundequalizer.View.EqualizerChooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gh25.raul.soundequalizer.Model.REqualizer;
import gh25.raul.soundequalizer.R;

import java.util.ArrayList;

public class EqualizerListAdapter extends ArrayAdapter<REqualizer>{
    public EqualizerListAdapter(Context context, ArrayList<REqualizer> equalizers) {

        // Resource 0 is passed because getView below inflates its own row layout instead of using
        // ArrayAdapter's default.
        super(context, 0, equalizers);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        REqualizer rEqualizer  = getItem(position);

        if (convertView == null) {

            // attachToRoot is false because the ListView adds the row itself; passing parent still
            // lets its layout parameters apply.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.chooser_equalizer_layout_single_list_item, parent, false);

        }
        TextView equalizerName = (TextView) convertView.findViewById(R.id.equalizerName);

        equalizerName.setText(rEqualizer.getEqualizerName());
        equalizerName.setTag(position);

        return convertView;

    }

}
