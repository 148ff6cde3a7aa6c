// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: the common type of the library's colour values;
// a value names its kind by a ColorKey, which selects its converter.
package codes.side.andcolorpicker.model;

public interface Color {
    ColorKey getColorKey();
}
