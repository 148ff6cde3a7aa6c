/*
 * Drives MainActivity and SavedItem under Robolectric with native graphics, with FakeMediaStore
 * registered as "media" so the home grid's entries come from the paths each test adds. Each test
 * starts from a cleared FontRegistry, builds an activity and drains the main looper. It then
 * checks the views, the next started intent, log output or the latest toast. picture writes real
 * PNG files, so the image-loading code decodes actual bitmaps.
 */
package com.GalriNo.logomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ActivityCallback;
import data.FontRegistry;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private FakeMediaStore media;

    @Before
    public void setUp() {
        // A new provider is registered before every test, so each test starts with no paths; tests
        // add paths before calling start.
        media = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // These static fields are reset so that one test's saved list or logo path cannot leak
        // into the next.
        FontRegistry.savedImages.clear();
        FontRegistry.logoPath = "";
    }

    /**
     * setup() takes the activity through create, start and resume, and idling the looper then runs
     * anything posted during startup before the test asserts.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes a PNG of the given size, filled with one of two flat colours depending on whether it
     * is wider than tall. The file is named by its size, so a 30x20 call gives picture-30x20.png
     * and a repeat call with the same size overwrites it.
     */
    static File picture(File dir, int width, int height) throws Exception {
        File file = new File(dir, "picture-" + width + "x" + height + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(width > height ? Color.rgb(255, 183, 77) : Color.rgb(129, 199, 132));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void startShowsTheDeviceImagesInThreeColumnsAndLoadsTheInterstitial() {
        media.paths.add("/sdcard/DCIM/one.jpg");
        media.paths.add("/sdcard/DCIM/two.jpg");
        MainActivity activity = start();

        // Two listed paths give two grid items laid out in three columns.
        assertEquals(3, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void startWithNoImagesLeavesTheGridEmpty() {
        assertEquals(0, start().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedInterstitialLoadDropsTheAd() {
        MainActivity activity = start();
        // The test expects a load with an empty id and a null request to leave interstitialAd null
        // once the looper is idled.
        InterstitialAd.load(activity, "", null, new ActivityCallback(activity));
        shadowOf(getMainLooper()).idle();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void tapOnAnImageOpensTheEditorShowingIt() throws Exception {
        // This first activity only supplies a cache directory for the picture. The activity under
        // test is started after both paths are listed, so its grid sees them.
        MainActivity probe = start();
        File image = picture(probe.getCacheDir(), 30, 20);
        media.paths.add("/sdcard/DCIM/one.jpg");
        media.paths.add(image.getPath());
        MainActivity activity = start();

        // Position 1 is the real 30x20 PNG, while position 0 names a path that does not exist.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), next.getComponent().getClassName());
        // The tap is expected to start the editor and also store the tapped path in the static
        // FontRegistry.logoPath.
        assertEquals(image.getPath(), FontRegistry.logoPath);

        Robolectric.buildActivity(CreateActivity.class, next).setup();
        // The image arrives asynchronously, so the loop alternates idling the looper and sleeping
        // 10 ms, for up to 200 rounds (about 2 seconds), until mainImage holds a BitmapDrawable.
        for (int i = 0; i < 200 && !(CreateActivity.mainImage.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        Drawable shown = CreateActivity.mainImage.getDrawable();
        // A 30x20 picture has ratio 30/20 = 1.5, and the 0.05 tolerance allows for the drawable
        // being scaled when shown.
        assertEquals(1.5f, shown.getIntrinsicWidth() / (float) shown.getIntrinsicHeight(), 0.05f);
    }

    @Test
    public void createOpensTheEditorDimsTheButtonAndShowsTheInterstitial() {
        MainActivity activity = start();
        activity.createButton.performClick();

        assertEquals(CreateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<Float> alphas = new ArrayList<>();
        // The listener records the button's alpha on each frame of the animation the click
        // started, and 300 ms of looper time lets it run to the end.
        activity.createButton.animate().setUpdateListener(animator -> alphas.add(activity.createButton.getAlpha()));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // The alpha is expected to pass through 0.5 and end back at 1.
        assertTrue(alphas.contains(0.5f));
        assertEquals(1f, activity.createButton.getAlpha(), 0f);
        // Showing the interstitial is checked only through log entries under the "InterstitialAd"
        // tag.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void savedAndShareStartTheirScreens() {
        MainActivity activity = start();
        activity.saveButton.performClick();
        assertEquals(SavedItem.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked, the part holding this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.GalriNo.logomaker"));
    }

    @Test
    public void savedScreenShowsAndSharesTheFirstSavedLogo() throws Exception {
        // Built only for its cache directory, before the saved list holds the logo.
        SavedItem probe = Robolectric.buildActivity(SavedItem.class).setup().get();
        Uri logo = Uri.fromFile(picture(probe.getCacheDir(), 12, 8));
        FontRegistry.savedImages.add(logo);
        SavedItem activity = Robolectric.buildActivity(SavedItem.class).setup().get();

        // An intrinsic width of 12 shows that the first saved Uri, the 12x8 picture, is the one
        // displayed.
        assertEquals(12, activity.savedImage.getDrawable().getIntrinsicWidth());
        activity.shareImageButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The shared stream is expected to be the saved Uri itself.
        assertEquals(logo, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savedScreenWithNothingSavedToastsOnShare() {
        SavedItem activity = Robolectric.buildActivity(SavedItem.class).setup().get();
        activity.shareImageButton.performClick();
        // With nothing saved, no chooser starts and only the toast reports it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }
}
