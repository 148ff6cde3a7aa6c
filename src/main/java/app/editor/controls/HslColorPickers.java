/*
 * Looks up the colour picker bars with ids huecolor, saturationColor, brightnessColor and alphaBar
 * in an activity's current layout and keeps them in final fields.
 */
package app.editor.controls;

import android.app.Activity;
import android.content.Context;

import codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar;
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import com.GalriNo.logomaker.R;

public final class HslColorPickers {
    public final HSLColorPickerSeekBar hueBar;
    public final HSLColorPickerSeekBar saturationBar;
    public final HSLColorPickerSeekBar brightnessBar;
    public final HSLAlphaColorPickerSeekBar alphaBar;

    public HslColorPickers(final Context context) {
        super();
        // The context must be an Activity or the cast throws ClassCastException. A bar missing
        // from the layout leaves its field null.
        final Activity activity = (Activity) context;
        this.hueBar = activity.findViewById(R.id.huecolor);
        this.saturationBar = activity.findViewById(R.id.saturationColor);
        this.brightnessBar = activity.findViewById(R.id.brightnessColor);
        this.alphaBar = activity.findViewById(R.id.alphaBar);
    }
}
