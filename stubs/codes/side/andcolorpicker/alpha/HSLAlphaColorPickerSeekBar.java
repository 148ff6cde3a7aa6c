// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: a picker bar for the alpha (0-255) of an HSL
// colour, tinted with the picked colour.
package codes.side.andcolorpicker.alpha;

import android.content.Context;
import android.util.AttributeSet;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

public class HSLAlphaColorPickerSeekBar extends ColorSeekBar {

    public HSLAlphaColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public HSLAlphaColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
        syncProgressFromColor();
    }

    @Override
    public int readComponent(IntegerHSLColor color) {
        return color.getAlpha();
    }

    @Override
    public void writeComponent(IntegerHSLColor color, int value) {
        color.setAlpha(value);
    }
}
