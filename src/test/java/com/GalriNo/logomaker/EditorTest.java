/*
 * Drives CreateActivity end to end. Tabs are tapped by view id, grid tiles by adapter position,
 * bottom-bar slots by touches on a quarter of its width, and dialogs through the latest shown
 * dialog. Saves go to FakeMediaStore, whose inserted rows and denyWrites switch let a test inspect
 * or fail a save. Every interaction is followed by settle, so asserts see the lists and views
 * after background loading has reached the main looper.
 */
package com.GalriNo.logomaker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;
import data.FontRegistry;
import adapters.FontListAdapter;
import data.ItemLists;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives real bitmaps and canvases, which the decoded textures, the full draw
 * and the saved image size depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private FakeMediaStore media;
    private CreateActivity activity;
    private StickerView stickers;

    @Before
    public void setUp() throws Exception {
        // Dexter keeps a static instance. Clearing it lets each new activity start its own
        // permission request, which the tests read as the next started activity.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        // Registered under the authority "media" before the activity starts, so the editor's saves
        // land in this fake.
        media = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // These static lists and fields outlive a single test in the same process, so they are
        // reset before the activity reads them.
        FontRegistry.savedImages.clear();
        FontRegistry.logoPath = "";
        activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        stickers = CreateActivity.stickerView;
        settle();
    }

    /** Lets the list coroutines, which load on a background dispatcher, finish and lay out. */
    private static void settle() {
        // Twenty rounds of idling with 5 ms pauses give background work about 100 ms to post its
        // results, and each idle runs whatever has arrived.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private void tapListItem(int position) {
        // The position must already be laid out; otherwise no holder is found and the click fails
        // with a NullPointerException.
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private void bottomBar(int position) {
        View bar = activity.findViewById(R.id.bottomBar);
        // The bar is treated as four equal slots, each touched at its centre. For example, a width
        // of 400 and position 1 give x = 400 * 1.5 / 4 = 150.
        float x = bar.getWidth() * (position + 0.5f) / 4;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        settle();
    }

    /**
     * Depth-first search that returns the first EditText found, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        settle();
    }

    /**
     * Slot 1 opens the text dialog, and confirming it makes the new text sticker the current one,
     * which is what is returned.
     */
    private TextSticker addText(String text) {
        bottomBar(1);
        findEditText(dialog().getWindow().getDecorView()).setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
        return (TextSticker) stickers.getCurrentSticker();
    }

    @Test
    public void opensWithTheDefaultItemsInFiveColumnsAndAsksForStorage() {
        GridLayoutManager grid = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        // The opening grid has five columns and holds exactly the default items.
        assertEquals(5, grid.getSpanCount());
        assertEquals(ItemLists.defaultItems.length, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(activity.interstitialAd != null);
        // The permission request is launched as a DexterActivity; building it from the started
        // intent exposes which permissions it asked for.
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(dexter).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void storageIsStillAskedForWhenARationaleIsDue() {
        // Even with a rationale due for read access, a permission request must still be made.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        assertNotNull(shadowOf(dexter).getLastRequestedPermission());
    }

    @Test
    public void shapeAndItemTapsAddStickers() {
        tap(R.id.shapes_load);
        // Tile 1 of the shapes tab adds a DrawableSticker and makes it current.
        tapListItem(1);
        Sticker shape = stickers.getCurrentSticker();
        assertTrue(shape instanceof DrawableSticker);

        tap(R.id.item_load);
        tapListItem(0);
        // A tile from the item tab adds a new sticker, so the current sticker changes.
        assertNotEquals(shape, stickers.getCurrentSticker());
    }

    @Test
    public void textureShowsOnTheMainImageOrPaintsTheCurrentText() {
        tap(R.id.texture);
        tapListItem(0);
        // With no text current, the texture goes onto the main image, checked by that drawable's
        // width.
        assertEquals(96, CreateActivity.mainImage.getDrawable().getIntrinsicWidth());

        TextSticker text = addText("Logo");
        tap(R.id.gradient_load);
        tapListItem(1);
        // With a text sticker current, the gradient tile paints the text through a BitmapShader
        // instead.
        assertTrue(text.textPaint.getShader() instanceof BitmapShader);
    }

    @Test
    public void fontsTabListsTheAssetFontsAndSetsTheTypeface() {
        TextSticker text = addText("Logo");
        tap(R.id.font);
        // Fonts load asynchronously, so this waits, up to 200 settles, until the font adapter is
        // shown.
        for (int i = 0; i < 200 && !(activity.recyclerView.getAdapter() instanceof FontListAdapter); i++) {
            settle();
        }
        // Two fonts are expected in the list.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        tapListItem(1);
        // Tile 1 applies fonts[1]'s typeface, compared by identity.
        assertSame(app.fonts.FontRegistry.INSTANCE.getFonts().get(1).getTypeface(), text.textPaint.getTypeface());

        // Loading again keeps the shown fonts until the new list is in; holding the assets' lock
        // stops the scan before it lists the fonts.
        synchronized (activity.getApplicationContext().getAssets()) {
            tap(R.id.font);
            // The earlier list must still be shown while the new scan is held up.
            assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void textDialogAddsAStickerFittedToItsBox() {
        // The text is repeated three times to overflow the box, which forces the paint to shrink
        // below the requested size.
        TextSticker text = addText("A logo text far too long to fit its sticker box at full size, ".repeat(3));
        assertTrue(text.textPaint.getTextSize() < text.textSize);
        // The laid-out text must also fit inside the sticker's bounds.
        assertTrue(text.layout.getHeight() <= text.textBounds.height());

        // Empty text still adds a separate sticker, and drawing the whole view with it present
        // must not throw.
        TextSticker empty = addText("");
        assertNotEquals(text, empty);
        stickers.draw(new Canvas(Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void colourBarsFilterTheMainImageOrRecolourTheCurrentText() {
        tap(R.id.color_load);
        // With no text current, the colour tab filters the main image.
        assertNotNull(CreateActivity.mainImage.getColorFilter());

        TextSticker text = addText("Logo");
        tap(R.id.color_load);
        HSLColorPickerSeekBar hue = activity.findViewById(R.id.huecolor);
        hue.setProgress(200);
        // With text current, moving the hue bar recolours the text to the picked colour, which
        // must not be plain black.
        assertEquals(hue.getPickedColor(), text.textPaint.getColor());
        assertNotEquals(0xFF000000, text.textPaint.getColor());
    }

    @Test
    public void settingsChangeShadowOpacityAndSpacingOfTheText() {
        TextSticker text = addText("Logo");
        tap(R.id.Setting);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_layout).getVisibility());
        ((SeekBar) activity.findViewById(R.id.opacity)).setProgress(100);
        ((SeekBar) activity.findViewById(R.id.shadow)).setProgress(7);
        ((SeekBar) activity.findViewById(R.id.shadowx)).setProgress(3);
        ((SeekBar) activity.findViewById(R.id.shadowy)).setProgress(4);
        ((SeekBar) activity.findViewById(R.id.stroke)).setProgress(50);

        // Opacity 100 gives alpha 100, and the shadow radius and offsets equal their bar values.
        assertEquals(100, text.textPaint.getAlpha());
        assertEquals(7f, text.textPaint.getShadowLayerRadius(), 0f);
        assertEquals(3f, text.textPaint.getShadowLayerDx(), 0f);
        assertEquals(4f, text.textPaint.getShadowLayerDy(), 0f);
        // Stroke progress 50 becomes letter spacing 0.5, so the bar's progress is divided by 100.
        assertEquals(0.5f, text.textPaint.getLetterSpacing(), 0f);

        View colours = activity.findViewById(R.id.shadow_colour);
        // Touching a third of the way along the shadow colour strip must set a shadow colour other
        // than black.
        touch(colours, MotionEvent.ACTION_DOWN, colours.getWidth() / 3f, colours.getHeight() / 2f);
        assertNotEquals(0xFF000000, text.textPaint.getShadowLayerColor());
    }

    @Test
    public void layersButtonShowsTheListAndALabelHidesIt() {
        tap(R.id.layer_items);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layers_items).getVisibility());
        // Choosing a layer label hides the list again.
        tap(R.id.choose_layer3);
        assertEquals(View.GONE, activity.findViewById(R.id.layers_items).getVisibility());
    }

    @Test
    public void resetAllRemovesStickersAndEmptiesTheMainImage() {
        // The first default tile adds a sticker, and the texture then fills the main image, so the
        // reset has something to clear.
        tapListItem(0);
        tap(R.id.texture);
        tapListItem(0);
        tap(R.id.resetAll);
        assertNull(stickers.getCurrentSticker());
        // After the reset the main image shows a drawable whose width differs from the texture's
        // 96.
        assertEquals(16, CreateActivity.mainImage.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void mainImageTapTogglesTheLockThatStopsDragging() {
        tapListItem(0);
        Sticker shape = stickers.getCurrentSticker();
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
        float[] before = new float[9], after = new float[9];
        shape.matrix.getValues(before);
        touch(stickers, MotionEvent.ACTION_DOWN, x, y);
        touch(stickers, MotionEvent.ACTION_MOVE, x + 20, y + 10);
        touch(stickers, MotionEvent.ACTION_UP, x + 20, y + 10);
        shape.matrix.getValues(after);
        // Value 2 of the matrix is the x translation, so a drag of 20 in x moves the sticker by
        // 20.
        assertEquals(before[2] + 20, after[2], 0.01f);

        // Tapping the main image locks the sticker view.
        CreateActivity.mainImage.performClick();
        assertTrue(stickers.isLocked());
        touch(stickers, MotionEvent.ACTION_DOWN, x + 20, y + 10);
        touch(stickers, MotionEvent.ACTION_MOVE, x + 60, y + 10);
        shape.matrix.getValues(before);
        // While locked, the same kind of drag leaves the sticker where it was.
        assertEquals(after[2], before[2], 0.01f);
        // A second tap unlocks it.
        CreateActivity.mainImage.performClick();
        assertFalse(stickers.isLocked());
    }

    @Test
    public void saveWritesAFourTimesLargerJpegThatTheSavedScreenShows() {
        addText("Logo");
        // Slot 3 opens the save dialog.
        bottomBar(3);
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        ContentValues row = media.inserted.get(0);
        assertEquals("image/jpeg", row.getAsString("mime_type"));
        // The saved row is a JPEG four times the sticker view's width.
        assertEquals(stickers.getWidth() * 4, (int) row.getAsInteger("width"));
        assertEquals(1, FontRegistry.savedImages.size());
        SavedItem saved = Robolectric.buildActivity(SavedItem.class).setup().get();
        // The saved list gains one entry, and SavedItem shows it at that same width.
        assertEquals(stickers.getWidth() * 4, saved.savedImage.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void failingSaveToastsAndNoClosesTheDialog() {
        // With writes denied, the save fails and nothing is recorded.
        media.denyWrites = true;
        bottomBar(3);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Can't Save Data", ShadowToast.getTextOfLatestToast());
        assertTrue(FontRegistry.savedImages.isEmpty());

        bottomBar(3);
        // The negative button closes the dialog without inserting anything.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertTrue(media.inserted.isEmpty());
    }

    @Test
    public void backAsksBeforeLeavingAndTheArrowCloses() {
        activity.onBackPressed();
        // Back opens a confirmation. The negative button keeps the editor open, and the positive
        // button finishes it.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing; its back arrow
        // closes with no dialog.
        CreateActivity other = Robolectric.buildActivity(CreateActivity.class).setup().get();
        other.findViewById(R.id.back_botton).performClick();
        assertTrue(other.isFinishing());
    }
}
