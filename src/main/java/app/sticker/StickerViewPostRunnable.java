/*
 * Captures a StickerView and a Sticker at construction and adds the sticker only when run is
 * called, so the add can be queued.
 */
package app.sticker;

import com.xiaopo.flying.sticker.StickerView;

/// Calls StickerView.addStickerImmediately with the sticker and the action 1 when run.
public final class StickerViewPostRunnable implements Runnable {
    public StickerViewPostRunnable(final StickerView stickerView, final Sticker sticker) {
        super();
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        // Both references are final, so the sticker added is always the one captured here.
        this.stickerView.addStickerImmediately(sticker, this.action);
    }

    public final StickerView stickerView;
    public final Sticker sticker;
    /**
     * Passed unchanged to addStickerImmediately; StickerView gives it its meaning.
     */
    public final int action = 1;
}
