// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: turns a colour value into an ARGB int and sets a
// colour value from one.
package codes.side.andcolorpicker.converter;

import codes.side.andcolorpicker.model.Color;

public interface ColorConverter {
    void setFromColorInt(Color color, int rgb);

    int convertToColorInt(Color color);
}
