/*
 * Holds an activity and the TextViews with ids choose_layer1, choose_layer3 and choose_layer4 from
 * its layout. The hide listeners reach the activity through the activity field.
 */
package app.editor.controls;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.GalriNo.logomaker.R;

public final class LayerLabels {
    public final Activity activity;
    public final TextView layer1Label;
    public final TextView layer3Label;
    public final TextView layer4Label;

    public LayerLabels(final Context context) {
        super();
        // Any Context that is not an Activity makes this cast throw ClassCastException.
        final Activity activity = (Activity) context;
        this.activity = activity;
        this.layer1Label = activity.findViewById(R.id.choose_layer1);
        this.layer3Label = activity.findViewById(R.id.choose_layer3);
        this.layer4Label = activity.findViewById(R.id.choose_layer4);
    }
}
