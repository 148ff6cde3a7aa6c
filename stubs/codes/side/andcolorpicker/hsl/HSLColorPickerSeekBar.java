// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: a picker bar for one HSL component. Which component
// comes from the bar's android:tag in the layout: "saturation" (max 100), "lightness" (max 100),
// anything else or no tag is hue (max 360). The coloring mode picks the bar's tint: PURE_COLOR
// shows the pure hue (saturation 100, lightness 50), OUTPUT_COLOR (the default) the picked colour.
package codes.side.andcolorpicker.hsl;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

public class HSLColorPickerSeekBar extends ColorSeekBar {

    public enum ColoringMode {
        PURE_COLOR, OUTPUT_COLOR
    }

    private static final int HUE = 0;
    private static final int SATURATION = 1;
    private static final int LIGHTNESS = 2;

    private final int component;
    private ColoringMode coloringMode = ColoringMode.OUTPUT_COLOR;

    public HSLColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public HSLColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String tag = getTag() == null ? "" : getTag().toString().trim().toLowerCase(Locale.ROOT);
        if (tag.equals("saturation")) {
            component = SATURATION;
        } else if (tag.equals("lightness")) {
            component = LIGHTNESS;
        } else {
            component = HUE;
        }
        setMax(component == HUE ? 360 : 100);
        syncProgressFromColor();
    }

    public void setColoringMode(ColoringMode mode) {
        coloringMode = mode;
        updateTint();
    }

    @Override
    public int readComponent(IntegerHSLColor color) {
        switch (component) {
            case SATURATION:
                return color.getSaturation();
            case LIGHTNESS:
                return color.getLightness();
            default:
                return color.getHue();
        }
    }

    @Override
    public void writeComponent(IntegerHSLColor color, int value) {
        switch (component) {
            case SATURATION:
                color.setSaturation(value);
                break;
            case LIGHTNESS:
                color.setLightness(value);
                break;
            default:
                color.setHue(value);
        }
    }

    @Override
    protected int getTintColor(IntegerHSLColor color) {
        if (coloringMode == ColoringMode.PURE_COLOR) {
            IntegerHSLColor pure = new IntegerHSLColor();
            pure.setHue(color.getHue());
            return toColorInt(pure);
        }
        return super.getTintColor(color);
    }
}
