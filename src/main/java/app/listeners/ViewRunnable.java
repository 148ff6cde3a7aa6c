/*
 * Runnable whose type picks one of two jobs. Type 0 fades MainActivity's createButton to full
 * opacity over 200 ms. Any other value syncs a DropdownPopupHolder with whether its
 * AutoCompleteTextView's popup is showing.
 */
package app.listeners;

import com.GalriNo.logomaker.MainActivity;

import app.dropdown.DropdownPopupHolder;

public final class ViewRunnable implements Runnable
{
    public final int type;
    public final Object target;

    public ViewRunnable(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final MainActivity mainActivity = (MainActivity)this.target;
                mainActivity.createButton.animate().alpha(1.0f).setDuration(200L);
                break;
            }
            default: {
                final DropdownPopupHolder dropdownPopupHolder = (DropdownPopupHolder)this.target;
                final boolean showing = dropdownPopupHolder.autoCompleteTextView.isPopupShowing();
                // Called before popupShowing is updated, so during the call the field still holds
                // the previous state.
                dropdownPopupHolder.onPopupShowingChanged(showing);
                dropdownPopupHolder.popupShowing = showing;
                break;
            }
        }
    }
}
