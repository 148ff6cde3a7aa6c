package com.GalriNo.logomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host as the launcher would, then opens the editor (Create) and the saved
 * screen (Saved) by their buttons, writing a picture of each screen to target/screens/. A runner
 * for the README's start command, not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class StartApp {

    @Test
    public void start() throws Exception {
        // The host has no pictures of its own: two are put in its MediaStore for the home grid.
        FakeMediaStore media = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        media.paths.add(HomeTest.picture(new File("target"), 300, 200).getAbsolutePath());
        media.paths.add(HomeTest.picture(new File("target"), 200, 300).getAbsolutePath());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.GalriNo.logomaker", MainActivity.class.getName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        picture(home, "home");

        home.findViewById(R.id.create).performClick();
        picture(Robolectric.buildActivity(CreateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get(), "editor");

        home.findViewById(R.id.save).performClick();
        picture(Robolectric.buildActivity(SavedItem.class, shadowOf(home).getNextStartedActivity()).setup().get(), "saved");
    }

    private static void picture(Activity activity, String name) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
