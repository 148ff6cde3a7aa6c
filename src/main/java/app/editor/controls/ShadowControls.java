/*
 * Looks up the opacity, shadow, shadow x and y offset, shadow colour and stroke controls in an
 * activity's layout. It also keeps plain int fields for the chosen offsets, shadow colour and
 * stroke value, which other code reads and writes.
 */
package app.editor.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.SeekBar;

import com.GalriNo.logomaker.R;
import com.divyanshu.colorseekbar.ColorSeekBar;

public final class ShadowControls {
    public final SeekBar opacityBar;
    public final SeekBar shadowBar;
    public final SeekBar shadowXBar;
    public final SeekBar shadowYBar;
    public final ColorSeekBar shadowColorBar;
    public final SeekBar strokeBar;
    /**
     * Plain mutable fields with no listeners; setting them does not move the seek bars.
     */
    public int shadowXValue;
    public int shadowYValue;
    /**
     * Opaque black is the shadow colour until one is picked. The
     * offset and stroke values start at zero.
     */
    public int shadowColor = Color.BLACK;
    public int strokeValue;

    public ShadowControls(final Context context) {
        super();
        // The context must be an Activity, or the cast throws ClassCastException.
        final Activity activity = (Activity) context;
        this.opacityBar = activity.findViewById(R.id.opacity);
        this.shadowBar = activity.findViewById(R.id.shadow);
        this.shadowXBar = activity.findViewById(R.id.shadowx);
        this.shadowYBar = activity.findViewById(R.id.shadowy);
        // Unlike the other controls, shadow_colour is read as a ColorSeekBar, so the view at that
        // id must be of that type.
        this.shadowColorBar = activity.findViewById(R.id.shadow_colour);
        this.strokeBar = activity.findViewById(R.id.stroke);
    }
}
