// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: hands out the converter for a ColorKey. The only
// one is HSL, for IntegerHSLColor, which hands the arithmetic on to androidx.core's ColorUtils
// (colorToHSL, HSLToColor, setAlphaComponent).
package codes.side.andcolorpicker.converter;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.Color;
import codes.side.andcolorpicker.model.ColorKey;
import codes.side.andcolorpicker.model.IntegerHSLColor;

public final class ColorConverterHub {
    public static final ColorConverterHub INSTANCE = new ColorConverterHub();

    private final ColorConverter hslConverter = new IntegerHSLColorConverter();

    private ColorConverterHub() {
    }

    public ColorConverter getConverterByKey(ColorKey key) {
        if (key == ColorKey.HSL) {
            return hslConverter;
        }
        throw new IllegalArgumentException("No converter for " + key);
    }

    private static final class IntegerHSLColorConverter implements ColorConverter {
        @Override
        public void setFromColorInt(Color color, int rgb) {
            IntegerHSLColor hsl = (IntegerHSLColor) color;
            float[] values = new float[3];
            ColorUtils.colorToHSL(rgb, values);
            hsl.setHue(Math.round(values[0]));
            hsl.setSaturation(Math.round(values[1] * 100));
            hsl.setLightness(Math.round(values[2] * 100));
            hsl.setAlpha(rgb >>> 24);
        }

        @Override
        public int convertToColorInt(Color color) {
            IntegerHSLColor hsl = (IntegerHSLColor) color;
            int rgb = ColorUtils.HSLToColor(new float[]{hsl.getHue(), hsl.getSaturation() / 100f,
                    hsl.getLightness() / 100f});
            return ColorUtils.setAlphaComponent(rgb, hsl.getAlpha());
        }
    }
}
