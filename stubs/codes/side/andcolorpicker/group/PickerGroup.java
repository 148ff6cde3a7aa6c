// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: ties picker bars to one shared IntegerHSLColor.
// setColor copies a colour into the shared one and into every registered bar, then tells the
// group's listeners once (with the first registered bar; not at all while none is registered).
// When a registered bar's progress changes, the group writes that bar's component into the shared
// colour, copies the shared colour into every bar and tells each listener
// onColorChanged(thatBar, sharedColor, progress). Pushing into the bars tells no one.
package codes.side.andcolorpicker.group;

import java.util.ArrayList;
import java.util.List;

import codes.side.andcolorpicker.model.Color;
import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

public class PickerGroup<C extends Color> {
    private final IntegerHSLColor color = new IntegerHSLColor();
    private final List<ColorSeekBar> pickers = new ArrayList<>();
    private final List<ColorSeekBar.DefaultOnColorPickListener> listeners = new ArrayList<>();
    private final ColorSeekBar.DefaultOnColorPickListener barListener = new ColorSeekBar.DefaultOnColorPickListener() {
        @Override
        public void onColorChanged(ColorSeekBar picker, Color changed, int value) {
            picker.writeComponent(color, value);
            pushToPickers();
            notifyListeners(picker, value);
        }
    };

    public void registerPickers(ColorSeekBar... newPickers) {
        for (ColorSeekBar picker : newPickers) {
            if (!pickers.contains(picker)) {
                pickers.add(picker);
                picker.addListener(barListener);
            }
        }
    }

    public void addListener(ColorSeekBar.DefaultOnColorPickListener listener) {
        listeners.add(listener);
    }

    /** The colour must be an IntegerHSLColor, the only kind this stand-in has. */
    public void setColor(C newColor) {
        if (!(newColor instanceof IntegerHSLColor)) {
            throw new IllegalArgumentException("Not an IntegerHSLColor: " + newColor);
        }
        color.copyFrom((IntegerHSLColor) newColor);
        pushToPickers();
        if (!pickers.isEmpty()) {
            ColorSeekBar first = pickers.get(0);
            notifyListeners(first, first.readComponent(color));
        }
    }

    private void pushToPickers() {
        for (ColorSeekBar picker : pickers) {
            picker.setPickedColor(color);
        }
    }

    private void notifyListeners(ColorSeekBar picker, int value) {
        for (ColorSeekBar.DefaultOnColorPickListener listener : new ArrayList<>(listeners)) {
            listener.onColorChanged(picker, color, value);
        }
    }
}
