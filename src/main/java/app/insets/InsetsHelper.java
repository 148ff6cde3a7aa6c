/*
 * Copies the given insets into a WindowInsets builder as its system window insets.
 */
package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper
{
    public static void applySystemInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
