/*
 * Dialog button handler that ignores which dialog and button fired it and hands the stored
 * CreateActivity to CreateActivity.exitAfterAd.
 */
package app.listeners;

import android.content.DialogInterface;

import com.GalriNo.logomaker.CreateActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    public final CreateActivity activity;

    public ConfirmClickListener(final CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int which) {
        CreateActivity.exitAfterAd(this.activity);
    }
}
