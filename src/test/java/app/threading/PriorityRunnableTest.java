/*
 * Checks that PriorityRunnable runs the wrapped task and leaves the calling thread at background
 * priority.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityRunnableTest {

    @Test
    public void runsTaskAtBackgroundPriority() {
        boolean[] ran = {false};
        new PriorityRunnable(() -> ran[0] = true).run();
        assertTrue(ran[0]);
        // run executes on the test thread, so myTid reads the priority that run left on that
        // thread.
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, Process.getThreadPriority(Process.myTid()));
    }
}
