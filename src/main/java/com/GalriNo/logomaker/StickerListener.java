/*
 * Implements every sticker operation callback with an empty body, so events from the StickerView
 * that CreateActivity registers it on are received and dropped.
 */
package com.GalriNo.logomaker;

import com.xiaopo.flying.sticker.StickerView;

import app.sticker.Sticker;

// Sticker operations need no handling on this screen.
public final class StickerListener implements StickerView.OnStickerOperationListener {
    /**
     * Adding, tapping, deleting, dragging, zooming, flipping or double tapping a sticker triggers
     * no extra work here.
     */
    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
    }
}
