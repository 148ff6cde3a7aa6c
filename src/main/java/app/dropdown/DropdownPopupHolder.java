package app.dropdown;

import android.widget.AutoCompleteTextView;

/**
 * Holds a dropdown field and whether its popup was last seen showing; the field is marked
 * activated while its popup shows.
 */
public final class DropdownPopupHolder {

    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public DropdownPopupHolder(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    // Called before popupShowing is updated, so a change is seen against the previous state.
    public void onPopupShowingChanged(boolean showing) {
        if (showing != this.popupShowing) {
            this.autoCompleteTextView.setActivated(showing);
        }
    }
}
