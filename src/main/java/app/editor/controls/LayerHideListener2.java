/*
 * Click listener that hides the layers_items RelativeLayout of the LayerLabels' activity, ignoring
 * which view triggered it.
 */
package app.editor.controls;

import android.view.View;
import android.widget.RelativeLayout;

import com.GalriNo.logomaker.R;

/**
 * Hides the layer list when clicked.
 */
public final class LayerHideListener2 implements View.OnClickListener {
    public final LayerLabels editor;

    public LayerHideListener2(final LayerLabels editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(final View view) {
        // Each click looks the layout up again rather than caching it, so it acts on the
        // activity's current content view.
        final LayerLabels editor = this.editor;
        ((RelativeLayout)editor.activity.findViewById(R.id.layers_items)).setVisibility(View.GONE);
    }
}
