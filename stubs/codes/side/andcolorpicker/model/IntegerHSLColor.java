// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: a mutable HSL colour in whole numbers (hue 0-360,
// saturation 0-100, lightness 0-100, alpha 0-255; out-of-range values are clamped). A new one is
// opaque red: hue 0, saturation 100, lightness 50, alpha 255.
package codes.side.andcolorpicker.model;

public class IntegerHSLColor implements Color {
    private int hue = 0;
    private int saturation = 100;
    private int lightness = 50;
    private int alpha = 255;

    @Override
    public ColorKey getColorKey() {
        return ColorKey.HSL;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = clamp(hue, 360);
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = clamp(saturation, 100);
    }

    public int getLightness() {
        return lightness;
    }

    public void setLightness(int lightness) {
        this.lightness = clamp(lightness, 100);
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = clamp(alpha, 255);
    }

    public void copyFrom(IntegerHSLColor other) {
        hue = other.hue;
        saturation = other.saturation;
        lightness = other.lightness;
        alpha = other.alpha;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }
}
