/*
 * Receives the ads SDK's initialization-complete callback and takes no action on the reported
 * status.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SavedItemCallback implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
    }
}
