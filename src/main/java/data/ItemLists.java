/*
 * Fixed arrays of drawable ids, one array for each editor tab, read directly by index and length.
 */
package data;

import com.GalriNo.logomaker.R;

/**
 * The drawables each editor tab lists.
 */
public final class ItemLists {
    public static final Integer[] shapes = {R.drawable.shape_circle, R.drawable.shape_square};
    public static final Integer[] items = {R.drawable.item_diamond, R.drawable.item_triangle};
    /**
     * Holds the four shape and item drawables interleaved. EditorTest checks the editor's opening
     * grid count against this array's length.
     */
    public static final Integer[] defaultItems = {R.drawable.shape_circle, R.drawable.item_diamond, R.drawable.shape_square, R.drawable.item_triangle};
    public static final Integer[] styles = {R.drawable.style_gold, R.drawable.style_teal};
    public static final Integer[] textures = {R.drawable.texture_brown, R.drawable.texture_slate};
    public static final Integer[] gradients = {R.drawable.gradient_pink, R.drawable.gradient_indigo};
}
