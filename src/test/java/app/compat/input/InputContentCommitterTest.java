/*
 * Checks that committing input-method content reaches the view's receive-content listener with the
 * content URI, the link URI and the input-method source all kept.
 */
package app.compat.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputContentCommitterTest {

    @Test
    public void committedContentReachesReceiver() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A one-slot array lets the lambda store the payload it receives.
        ContentInfoCompat[] received = {null};
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received[0] = payload;
            // Returning null tells ViewCompat that the listener consumed all of the content, so
            // none is left over.
            return null;
        });
        Uri uri = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.com/1");
        InputContentInfoCompat info = new InputContentInfoCompat(uri,
                new ClipDescription("logo", new String[]{"image/png"}), link);

        // The call must report success as well as deliver the content; flags 0 and null options
        // exercise the plain path.
        assertTrue(new InputContentCommitter(view).onCommitContent(info, 0, null));
        assertEquals(uri, received[0].getClip().getItemAt(0).getUri());
        assertEquals(link, received[0].getLinkUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received[0].getSource());
    }
}
