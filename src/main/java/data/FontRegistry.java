package data;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Lists shared by the screens: the ids the item grid shows, the saved logos and the image picked
 * on the home screen.
 */
public final class FontRegistry {
    public static final ArrayList<Integer> fonts = new ArrayList<>();
    public static final ArrayList<Uri> savedImages = new ArrayList<>();

    /**
     * Empty until an image is picked on the home screen.
     */
    public static String logoPath = "";
}
