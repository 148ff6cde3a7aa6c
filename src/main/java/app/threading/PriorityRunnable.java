/*
 * Runs the wrapped task after lowering the calling thread to Android's background priority.
 */
package app.threading;

import android.os.Process;

/**
 * Runnable を Android のバックグラウンドスレッド優先度で実行するラッパー。
 */
public final class PriorityRunnable implements Runnable {

    public final Runnable task;

    public PriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The priority is not restored afterwards, so it stays on the calling thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
