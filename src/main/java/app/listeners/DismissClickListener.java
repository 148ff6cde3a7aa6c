/*
 * Dialog button handler that dismisses the dialog, without the cancel callback that cancel() would
 * fire, and then asks CreateActivity to show its interstitial ad.
 */
package app.listeners;

import android.content.DialogInterface;

import com.GalriNo.logomaker.CreateActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
    public final CreateActivity activity;

    public DismissClickListener(final CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        final CreateActivity activity = this.activity;
        dialog.dismiss();
        activity.showInterstitialAd();
    }
}
