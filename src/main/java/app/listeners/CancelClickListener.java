/*
 * Dialog button handler that cancels the dialog, which also fires any cancel listener set on it,
 * and then asks CreateActivity to show its interstitial ad.
 */
package app.listeners;

import android.content.DialogInterface;

import com.GalriNo.logomaker.CreateActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener
{
    public final CreateActivity activity;

    public CancelClickListener(final CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        final CreateActivity activity = this.activity;
        dialog.cancel();
        activity.showInterstitialAd();
    }
}
