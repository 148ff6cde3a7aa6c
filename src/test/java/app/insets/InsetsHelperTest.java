/*
 * Checks that applySystemInsets stores the given insets as the builder's system window insets.
 */
package app.insets;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsetsHelperTest {

    @Test
    public void setsTheBuildersSystemWindowInsets() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        // Each side gets a distinct value, 1 to 4, so a swapped side would fail the comparison.
        InsetsHelper.applySystemInsets(builder, Insets.of(1, 2, 3, 4));
        assertEquals(Insets.of(1, 2, 3, 4), builder.build().getSystemWindowInsets());
    }
}
