/*
 * Click listener that finds layers_items in the activity held by a LayerLabels and sets it to
 * GONE, whatever view was clicked.
 */
package app.editor.controls;

import android.view.View;
import android.widget.RelativeLayout;

import com.GalriNo.logomaker.R;

/**
 * Hides the layer list when clicked.
 */
public final class LayerHideListener implements View.OnClickListener {
    public final LayerLabels editor;

    public LayerHideListener(final LayerLabels editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(final View view) {
        // The lookup runs on every click, so the activity's current layout must contain
        // layers_items.
        final LayerLabels editor = this.editor;
        ((RelativeLayout)editor.activity.findViewById(R.id.layers_items)).setVisibility(View.GONE);
    }
}
