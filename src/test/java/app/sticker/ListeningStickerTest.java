/*
 * Checks that ListeningSticker passes its down, move and up calls to stickerListener, in the same
 * order the calls are made.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListeningStickerTest {

    @Test
    public void forwardsTouchStagesToListener() {
        List<String> stages = new ArrayList<>();
        ListeningSticker sticker = new ListeningSticker(new ColorDrawable(), 0);
        sticker.stickerListener = new StickerTouchListener() {
            public void onDown(StickerView view, MotionEvent event) { stages.add("down"); }
            public void onMove(StickerView view, MotionEvent event) { stages.add("move"); }
            public void onUp(StickerView view, MotionEvent event) { stages.add("up"); }
        };
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // The same ACTION_DOWN event and a null view go to all three calls. The stage recorded
        // therefore follows the method called, not the event's action.
        sticker.onDown(null, event);
        sticker.onMove(null, event);
        sticker.onUp(null, event);
        assertEquals(List.of("down", "move", "up"), stages);
    }
}
