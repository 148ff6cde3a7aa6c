// Stand-in for the HSL colour picker library (codes.side.andcolorpicker), which Maven Central does
// not serve. Written from the app's calls only: the base of the picker bars. A bar is a SeekBar
// that holds a current IntegerHSLColor and stands for one component of it (chosen by the
// subclass); a change of its progress (by the user or by setProgress) writes that component into
// its colour, tints the bar and tells its listeners. setPickedColor replaces the whole colour and
// moves the progress to match without telling anyone (this is how a PickerGroup syncs its bars).
// The bar watches itself through SeekBar's change listener: setting another one cuts it off.
package codes.side.andcolorpicker.view.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import codes.side.andcolorpicker.converter.ColorConverterHub;
import codes.side.andcolorpicker.model.Color;
import codes.side.andcolorpicker.model.IntegerHSLColor;

public abstract class ColorSeekBar extends SeekBar {

    /** Told when a bar's colour changes: the bar, its colour and its new progress. */
    public abstract static class DefaultOnColorPickListener {
        public DefaultOnColorPickListener() {
        }

        public void onColorChanged(ColorSeekBar picker, Color color, int value) {
        }
    }

    private final IntegerHSLColor color = new IntegerHSLColor();
    private final List<DefaultOnColorPickListener> listeners = new ArrayList<>();
    // Silent until the subclass has chosen its component and called syncProgressFromColor (its
    // setMax alone reports a progress change).
    private boolean syncing = true;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!syncing) {
                    writeComponent(color, progress);
                    updateTint();
                    for (DefaultOnColorPickListener listener : new ArrayList<>(listeners)) {
                        listener.onColorChanged(ColorSeekBar.this, color, progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Reads this bar's component (its progress value) from a colour. */
    public abstract int readComponent(IntegerHSLColor color);

    /** Writes a progress value into this bar's component of a colour. */
    public abstract void writeComponent(IntegerHSLColor color, int value);

    /** The bar's current colour as an ARGB int. */
    public int getPickedColor() {
        return toColorInt(color);
    }

    /** Copies the colour in and moves the progress to its component, without telling the listeners. */
    public void setPickedColor(IntegerHSLColor newColor) {
        syncing = true;
        try {
            color.copyFrom(newColor);
            setProgress(readComponent(color));
            updateTint();
        } finally {
            syncing = false;
        }
    }

    public void addListener(DefaultOnColorPickListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The colour the progress and thumb are tinted with; the picked colour unless a subclass says otherwise. */
    protected int getTintColor(IntegerHSLColor color) {
        return toColorInt(color);
    }

    /** Call at the end of a subclass constructor, once the component and max are set; the bar reports changes from then on. */
    protected final void syncProgressFromColor() {
        setPickedColor(color);
    }

    protected final void updateTint() {
        ColorStateList tint = ColorStateList.valueOf(getTintColor(color));
        setProgressTintList(tint);
        setThumbTintList(tint);
    }

    protected static int toColorInt(IntegerHSLColor color) {
        return ColorConverterHub.INSTANCE.getConverterByKey(color.getColorKey()).convertToColorInt(color);
    }
}
