/*
 * Dialog button handler that ignores every click, leaving any closing to the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialogInterface, final int which) {

    }
}
