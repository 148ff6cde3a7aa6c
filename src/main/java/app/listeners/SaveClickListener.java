/*
 * Dialog button handler that saves the image through CreateActivity and then shows its
 * interstitial ad.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.GalriNo.logomaker.CreateActivity;

public final class SaveClickListener implements DialogInterface.OnClickListener
{
    public final CreateActivity activity;

    public SaveClickListener(final CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int which) {
        final CreateActivity activity = this.activity;
        // If saveImage or the ad call throws, a long toast reports the failure; when saveImage
        // throws, no ad is shown.
        try {
            activity.saveImage();
            activity.showInterstitialAd();
        } catch (Exception ex) {
            Toast.makeText(activity, "Can't Save Data", Toast.LENGTH_LONG).show();
        }
        // Runs after both outcomes, so the dialog closes whether or not saving worked.
        dialogInterface.dismiss();
    }
}
