// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: the kinds of colour value; the stand-in has only
// HSL (IntegerHSLColor).
package codes.side.andcolorpicker.model;

public enum ColorKey {
    HSL
}
