/*
 * Runs the logo editing screen. onCreate finds every tab, button and panel in create_main, and
 * onClick routes their taps. ListLoader fills the one RecyclerView with shapes, items, textures,
 * gradients, styles or fonts, and hideEditors, the settings tab and the colors tab switch which
 * panel shows. The background image and the sticker layer sit in static fields, read through
 * ViewRefs, and exist only after onCreate assigns them. saveImage draws the sticker layer into an
 * enlarged JPEG in MediaStore, and an interstitial ad is loaded at start and reloaded after each
 * show.
 */
package com.GalriNo.logomaker;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import codes.side.andcolorpicker.converter.ColorConverterHub;
import codes.side.andcolorpicker.group.PickerGroup;
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;
import codes.side.andcolorpicker.model.IntegerHSLColor;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.karumi.dexter.Dexter;
import com.xiaopo.flying.sticker.StickerView;

import app.editor.controls.AlphaSeekListener;
import app.editor.controls.HslColorPickers;
import app.editor.controls.LayerHideListener;
import app.editor.controls.LayerHideListener2;
import app.editor.controls.LayerHideListener3;
import app.editor.controls.LayerLabels;
import app.editor.controls.LetterSpacingListener;
import app.editor.controls.ShadowColorListener;
import app.editor.controls.ShadowControls;
import app.editor.controls.ShadowDxListener;
import app.editor.controls.ShadowDyListener;
import app.editor.controls.ShadowRadiusListener;
import app.editor.controls.TextColorListener;

import data.FontRegistry;
import data.ItemLists;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.listeners.CancelClickListener;
import app.listeners.ConfirmClickListener;
import app.listeners.DismissClickListener;
import app.listeners.NoOpClickListener;
import app.listeners.NoOpPermissionListener;
import app.listeners.SaveClickListener;
import app.listeners.SavedResultCallback;
import app.listeners.TextFitClickListener;

import app.bravovio.FontLoadTask;
import app.bravovio.ListLoader;

import me.ibrahimsn.lib.SmoothBottomBar;

import tasks.TaskLauncher;

public final class CreateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it is read without an instance of the activity; it stays 0 until onCreate sets it
     * from the screen width.
     */
    public static int tileSize;

    public static int columnWidth;
    /**
     * Static and set in onCreate; ViewRefs throws while it is still null, and a later onCreate
     * replaces it.
     */
    public static StickerView stickerView;
    public static ImageView mainImage;
    public SmoothBottomBar bottomBar;
    public TextView gradientTab, colorsTab;

    public TextView shapesTab, itemsTab, fontTab, textureTab;
    public TextView settingTab;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public HslColorPickers colorBars;
    /**
     * Null until the colors tab is first tapped, which lets onClick tell a first tap from a later
     * one.
     */
    public PickerGroup<IntegerHSLColor> pickerGroup;
    public ListLoader listLoader;
    /**
     * The field has the same name as its class, and Java resolves ViewRefs.getStickerView() and
     * the like in this file to this shared instance.
     */
    public static final ViewRefs ViewRefs = new ViewRefs();
    public ImageView layersItemsButton;
    public ImageView resetAllButton;

    public LayerLabels layersView;

    public AdView adView;
    /**
     * Holds a loaded ad until it is shown; null while a load runs, after a failed load and right
     * after a show.
     */
    public InterstitialAd interstitialAd;

    /**
     * Runs the default back handling first, which finishes the screen, and only then tries to show
     * an interstitial. It skips the exit dialog that the onBackPressed override shows.
     */
    public static void exitAfterAd(CreateActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.callSuperOnBackPressed();
        activity.showInterstitialAd();
    }

    /**
     * The OK button hands both the EditText and this activity to TextFitClickListener, so the text
     * is read only when OK is pressed.
     */
    public static final void showTextDialog(final CreateActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Enter Text");
        final EditText editText = new EditText(activity);
        builder.setView(editText);

        builder.setPositiveButton("OK", new TextFitClickListener(editText, activity));
        builder.setNegativeButton("Cancel", new NoOpClickListener());

        builder.create().show();
    }

    /**
     * Loads ItemLists.styles with mode 2, the mode also used for textures and gradients; shapes
     * and items use mode 1.
     */
    public static final void loadStyleItems(CreateActivity activity) {
        activity.hideEditors();
        activity.getListLoader().launchSynchTask(activity, activity.getRecyclerView(), 2, ItemLists.styles, FontRegistry.fonts);
    }

    /**
     * Nothing is saved until the user answers: Yes goes to SaveClickListener and No to
     * DismissClickListener.
     */
    public static final void showSaveDialog(final CreateActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Save Image");
        builder.setMessage("Have you done your all working?");

        builder.setPositiveButton("Yes", new SaveClickListener(activity));
        builder.setNegativeButton("No", new DismissClickListener(activity));

        builder.create().show();
    }

    // Accessors for the shared views; they fail while the views are not set yet.
    public static final class ViewRefs {
        /**
         * Kotlin's throwUninitializedPropertyAccessException always throws, so the throw null
         * after it is never reached and only ends the branch for the compiler.
         */
        public ImageView getMainImage() {
            ImageView image = CreateActivity.mainImage;

            if (image != null) {
                return image;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainImage");
                throw null;
            }
        }

        public StickerView getStickerView() {
            StickerView stickers = CreateActivity.stickerView;

            if (stickers != null) {
                return stickers;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stickerView");
                throw null;
            }
        }
    }

    /**
     * Loads ItemLists.defaultItems, not ItemLists.shapes as the shapes tab does; onCreate and
     * bottom bar position 0 both use this list.
     */
    public final void loadShapeItems() {
        this.hideEditors();
        this.getListLoader().launchSynchTask(this, this.getRecyclerView(), 1, ItemLists.defaultItems, FontRegistry.fonts);
    }

    /**
     * The load runs asynchronously with the ad unit id from R.string.intertial_id. The field is
     * set only when a callback runs, so showInterstitialAd called before then finds null and shows
     * nothing.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, this.getResources().getString(R.string.intertial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                CreateActivity.this.interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                CreateActivity.this.interstitialAd = null;
            }
        });
    }

    /**
     * The sticker view must already be laid out: a width or height of 0 makes Bitmap.createBitmap
     * throw IllegalArgumentException. What is saved is whatever that view draws onto the canvas.
     */
    public final void saveImage() {
        View view = ViewRefs.getStickerView();

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));

        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        // The image is saved at four times the on-screen size
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4, bitmap.getHeight() * 4, false);

        // From here bitmap is the enlarged copy, so the stored width and height and the JPEG all
        // use it. A 1080 by 1080 view becomes 4320 by 4320, and with filtering off each source
        // pixel is repeated in a 4 by 4 block.
        bitmap = scaledBitmap;

        Uri uri;
        // API 29 and up address the primary external volume by its name.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri externalContentUri = MediaStore.Images.Media.getContentUri("external_primary");
            Intrinsics.checkNotNullExpressionValue(externalContentUri, "{\n           MediaStore.…TERNAL_PRIMARY)\n        }");
            uri = externalContentUri;
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; // Android 9 and lower use the external content uri
            Intrinsics.checkNotNullExpressionValue(uri, "{\n            MediaStore…NAL_CONTENT_URI\n        }");
        }

        // The keys are the MediaStore column names for display name, MIME type, width and height,
        // written as plain strings.
        ContentValues values = new ContentValues();

        values.put("_display_name", "Logo.jpg"); // Set image name
        values.put("mime_type", "image/jpeg");//Type of image we want
        if (scaledBitmap != null) {
            values.put("width", scaledBitmap.getWidth());
            values.put("height", scaledBitmap.getHeight());
        }

        Uri insertUr = null;
        try {
            // Every IOException, including the two thrown here, lands in the catch, which removes
            // an entry left without its image and tells the user. The toast and the savedImages
            // entry are reached only when compress succeeds.
            insertUr = getContentResolver().insert(uri, values);//Insert a new media store entry with our values
            if (insertUr == null)//the entry could not be created
                throw new IOException("Failed to create Media Store entry");
            // Open a stream to the new entry; it is closed when writing ends
            try (OutputStream out = getContentResolver().openOutputStream(insertUr)) {

                // write the image as JPEG into the stream
                if (bitmap != null && !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out))
                    throw new IOException("Failed to Save Image");

                Toast.makeText(this, "Data Saved", Toast.LENGTH_LONG).show();
                // Adds the new entry's Uri to the shared FontRegistry.savedImages list.
                FontRegistry.savedImages.add(insertUr);
            }

        }catch(IOException e) {
            e.printStackTrace();
            if (insertUr != null)
                getContentResolver().delete(insertUr, null, null);
            Toast.makeText(this, "Can't Save Data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back never leaves directly: only the Yes button, through ConfirmClickListener, can lead out.
     * setCancelable(false) keeps a back press or an outside tap from closing the dialog without an
     * answer.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new ConfirmClickListener(this));
        builder.setNegativeButton("No", new CancelClickListener(this));

        builder.create().show();
    }

    /**
     * Checks the tapped view against each field in turn and handles the first match. Each field
     * checked must already be set, or the check throws before later fields are reached. A view
     * that matches none, other than the main image, does nothing.
     */
    @Override
    public void onClick(View view) {
        View target = this.shapesTab;

        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                this.hideEditors();
                this.getListLoader().launchSynchTask(this, this.getRecyclerView(), 1, ItemLists.shapes, FontRegistry.fonts);

                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shapesItem");
            throw null;
        }

        target = this.backButton;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                // Closes the screen at once, without the confirmation dialog that onBackPressed
                // shows.
                this.finish();
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("back_main");
            throw null;
        }

        target = this.itemsTab;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                this.hideEditors();
                this.getListLoader().launchSynchTask(this, this.getRecyclerView(), 1, ItemLists.items, FontRegistry.fonts);

                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }

        target = this.fontTab;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                this.hideEditors();

                // fonts are loaded in a coroutine on the main dispatcher
                TaskLauncher.launch(Dispatchers.getMain(), new FontLoadTask(this.getRecyclerView(), this, this.getListLoader()));

                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("font");
            throw null;
        }

        target = this.textureTab;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                this.hideEditors();
                this.getListLoader().launchSynchTask(this, this.getRecyclerView(), 2, ItemLists.textures, FontRegistry.fonts);
                // In onClick only the texture tab and the reset button also try to show an
                // interstitial after their work.
                showInterstitialAd();
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("texture");
            throw null;
        }

        target = this.gradientTab;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                this.hideEditors();
                this.getListLoader().launchSynchTask(this, this.getRecyclerView(), 2, ItemLists.gradients, FontRegistry.fonts);
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gradient");
            throw null;
        }

        target = this.settingTab;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                ((RelativeLayout) this.findViewById(R.id.setting_layout)).setVisibility(View.VISIBLE);
                ((RelativeLayout) this.findViewById(R.id.colorLayout)).setVisibility(View.GONE);
                // Settings hides both the list and the color panel, the reverse of hideEditors.
                this.getRecyclerView().setVisibility(View.GONE);
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("setting");
            throw null;
        }

        target = this.colorsTab;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                HslColorPickers pickers = this.colorBars;

                if (pickers == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorBars");
                    throw null;
                }

                // The PickerGroup and its TextColorListener are attached to the bars on the first
                // tap only, and the start color is applied again each time.
                HSLColorPickerSeekBar hueBar = pickers.hueBar;
                // Set on each tap; on the first tap this runs before the group exists.
                hueBar.setColoringMode(HSLColorPickerSeekBar.ColoringMode.PURE_COLOR);

                if (this.pickerGroup == null) {
                    this.pickerGroup = new PickerGroup<>();
                    this.pickerGroup.registerPickers(hueBar, pickers.saturationBar, pickers.brightnessBar, pickers.alphaBar);
                    this.pickerGroup.addListener(new TextColorListener());
                }

                // the pickers start from a fixed blue
                IntegerHSLColor startColor = new IntegerHSLColor();
                int rgb = Color.rgb(28, 84, 187);
                // Converts the RGB int into the HSL model through the converter that matches this
                // color's key, then hands the result to the group.
                ColorConverterHub.INSTANCE.getConverterByKey(startColor.getColorKey()).setFromColorInt(startColor, rgb);
                pickerGroup.setColor(startColor);

                hueBar.setProgress(50);
                ((RelativeLayout) this.findViewById(R.id.colorLayout)).setVisibility(View.VISIBLE);
                ((RelativeLayout) this.findViewById(R.id.setting_layout)).setVisibility(View.GONE);
                this.getRecyclerView().setVisibility(View.GONE);
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("colors");
            throw null;
        }

        target = this.layersItemsButton;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                LayerLabels layers = this.layersView;

                if (layers == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layersView");
                    throw null;
                }

                // The listeners are attached again on each tap of the layers button.
                // setOnClickListener replaces the previous listener, so they do not pile up.
                layers.layer1Label.setOnClickListener(new LayerHideListener(layers));
                layers.layer3Label.setOnClickListener(new LayerHideListener2(layers));
                layers.layer4Label.setOnClickListener(new LayerHideListener3(layers));
                ((RelativeLayout) this.findViewById(R.id.layers_items)).setVisibility(View.VISIBLE);
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layersItems");
            throw null;
        }

        target = this.resetAllButton;
        if (target != null) {
            if (Intrinsics.areEqual(view, target)) {
                // Removes all stickers and the background color filter. Resource 0 and a null
                // bitmap clear the current drawable, including one Glide loaded, before the
                // transparent placeholder is shown.
                ViewRefs.getStickerView().removeAllStickers();
                ViewRefs.getMainImage().setColorFilter(null);
                ViewRefs.getMainImage().setImageResource(0);
                ViewRefs.getMainImage().setImageBitmap(null);
                ViewRefs.getMainImage().setImageResource(R.drawable.ic_transparent);
                this.showInterstitialAd();
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resetAll");
            throw null;
        }

        // tapping the background image toggles the sticker lock
        if (Intrinsics.areEqual(view, ViewRefs.getMainImage())) {
            StickerView stickers = ViewRefs.getStickerView();

            stickers.setLocked(!ViewRefs.getStickerView().isLocked());
        }
    }

    /**
     * Order matters: each view is found and stored before its listener or getter reads it.
     * listLoader is assigned only near the end, just before loadShapeItems, which needs both it
     * and the RecyclerView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.create_main);

        // The ads SDK starts here, before the banner request below and the interstitial load at
        // the end.
        MobileAds.initialize(this, new SavedResultCallback());

        View view = this.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.adView)");
        this.adView = (AdView) view;
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView banner = this.adView;
        if (banner != null) {
            banner.loadAd(adRequest);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }

        view = this.findViewById(R.id.bottomBar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.bottomBar)");
        this.bottomBar = (SmoothBottomBar) view;

        view = findViewById(R.id.stickerView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.stickerView)");
        stickerView = (StickerView) view;
        // From here ViewRefs.getStickerView() works, since the static field has just been
        // assigned.
        ViewRefs.getStickerView().setOnStickerOperationListener(new StickerListener());

        if (bottomBar != null) {
            bottomBar.setOnItemSelectedListener(new ItemSelectedListener());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBar");
            throw null;
        }
        if (bottomBar != null) {
            bottomBar.setOnItemReselectedListener(new ItemReselectedListener());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBar");
            throw null;
        }

        view = this.findViewById(R.id.shapes_load);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.shapes_load)");
        this.shapesTab = (TextView) view;
        this.shapesTab.setOnClickListener(this);

        view = this.findViewById(R.id.item_load);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.item_load)");
        this.itemsTab = (TextView) view;
        this.itemsTab.setOnClickListener(this);

        view = this.findViewById(R.id.font);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.font)");
        this.fontTab = (TextView) view;
        this.fontTab.setOnClickListener(this);

        view = this.findViewById(R.id.texture);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.texture)");
        this.textureTab = (TextView) view;
        this.textureTab.setOnClickListener(this);

        view = this.findViewById(R.id.gradient_load);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.gradient_load)");
        this.gradientTab = (TextView) view;
        this.gradientTab.setOnClickListener(this);

        view = this.findViewById(R.id.color_load);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.color_load)");
        this.colorsTab = (TextView) view;
        this.colorsTab.setOnClickListener(this);

        view = this.findViewById(R.id.Setting);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.Setting)");
        this.settingTab = (TextView) view;
        this.settingTab.setOnClickListener(this);

        view = this.findViewById(R.id.back_botton);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.back_botton)");
        this.backButton = (ImageView) view;
        this.backButton.setOnClickListener(this);

        view = this.findViewById(R.id.layer_items);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layer_items)");
        this.layersItemsButton = (ImageView) view;
        this.layersItemsButton.setOnClickListener(this);

        view = this.findViewById(R.id.main_image_logo);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.main_image_logo)");
        mainImage = (ImageView) view;
        ViewRefs.getMainImage().setOnClickListener(this);
        // Glide loads FontRegistry.logoPath into the background image only when the path is
        // non-empty; otherwise the view is left as the layout set it.
        if (FontRegistry.logoPath.length() > 0) {
            Glide.with(this).load(FontRegistry.logoPath).into(ViewRefs.getMainImage());
        }

        view = this.findViewById(R.id.resetAll);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.resetAll)");
        this.resetAllButton = (ImageView) view;
        this.resetAllButton.setOnClickListener(this);

        view = this.findViewById(R.id.main_RecyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.main_RecyclerView)");
        this.recyclerView = (RecyclerView) view;
        // Five columns, matching the fifth of the screen width computed below for tile and column
        // size.
        this.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 5));

        // both sizes end up as a fifth of the screen width
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        tileSize = metrics.heightPixels;
        columnWidth = metrics.widthPixels;
        // On a 1080 pixel wide screen columnWidth is 1080, tileSize becomes 1080 / 5 = 216, and
        // columnWidth then becomes 216 too. Integer division drops the remainder, so 1083 also
        // gives 216.
        tileSize = columnWidth / 5;
        columnWidth = tileSize;

        this.colorBars = new HslColorPickers(this);
        this.layersView = new LayerLabels(this);

        view = this.findViewById(R.id.Setting);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.Setting)");
        this.settingTab = (TextView) view;
        this.settingTab.setOnClickListener(this);

        // Wires the settings panel's bars. The radius, offset and color listeners receive
        // shadowControls itself, while the opacity and stroke listeners take no argument.
        ShadowControls shadowControls = new ShadowControls(this);
        shadowControls.opacityBar.setOnSeekBarChangeListener(new AlphaSeekListener());
        shadowControls.shadowBar.setOnSeekBarChangeListener(new ShadowRadiusListener(shadowControls));
        shadowControls.shadowXBar.setOnSeekBarChangeListener(new ShadowDxListener(shadowControls));
        shadowControls.shadowYBar.setOnSeekBarChangeListener(new ShadowDyListener(shadowControls));
        shadowControls.shadowColorBar.setOnColorChangeListener(new ShadowColorListener(shadowControls));
        shadowControls.strokeBar.setOnSeekBarChangeListener(new LetterSpacingListener());

        this.listLoader = new ListLoader();
        // The first list, ItemLists.defaultItems, is shown before any tab is tapped.
        loadShapeItems();

        // Asks for both storage permissions; the answer goes to NoOpPermissionListener, and
        // nothing here waits for it.
        Dexter.withContext(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new NoOpPermissionListener()).check();

        // First interstitial load; each later one starts from showInterstitialAd.
        this.loadInterstitialAd();
    }


    /**
     * Called before each list load, so the list ends up as the only visible one of the three
     * panels.
     */
    public final void hideEditors() {
        ((RelativeLayout) this.findViewById(R.id.colorLayout)).setVisibility(View.GONE);
        ((RelativeLayout) this.findViewById(R.id.setting_layout)).setVisibility(View.GONE);
        this.getRecyclerView().setVisibility(View.VISIBLE);
    }

    /**
     * Throws until onCreate assigns listLoader.
     */
    public final ListLoader getListLoader() {
        ListLoader loader = this.listLoader;

        if (loader != null) {
            return loader;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listLoader");
            throw null;
        }
    }

    /**
     * Throws until onCreate assigns recyclerView.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView list = this.recyclerView;

        if (list != null) {
            return list;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    /**
     * When no ad has loaded, the last load failed, or the loaded ad was already shown, nothing is
     * shown and no new load starts here.
     */
    public final void showInterstitialAd() {
        InterstitialAd ad = this.interstitialAd;

        if (ad != null) {
            if (ad != null) {
                ad.show(this);
            }

            // Cleared right after the show, since an interstitial is shown once. The reload fills
            // the field again only when its callback runs.
            this.interstitialAd = null;
            this.loadInterstitialAd();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Lets exitAfterAd reach the default back behavior, which finishes the activity, past the
     * override that only shows the exit dialog.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    // Bottom bar positions: shapes, text, styles, save
    final class ItemSelectedListener implements Function1<Integer, Unit> {
        @Override
        public Unit invoke(Integer position) {
            // Positions outside 0 to 3 do nothing, and a null position would throw
            // NullPointerException when unboxed for the switch.
            switch (position) {
                case 0:
                    CreateActivity.this.loadShapeItems();
                    break;
                case 1:
                    CreateActivity.showTextDialog(CreateActivity.this);
                    break;
                case 2:
                    CreateActivity.loadStyleItems(CreateActivity.this);
                    break;
                case 3:
                    CreateActivity.showSaveDialog(CreateActivity.this);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Does the same as ItemSelectedListener, so tapping the current bottom bar item again repeats
     * its action, such as reopening the text dialog.
     */
    final class ItemReselectedListener implements Function1<Integer, Unit> {
        @Override
        public Unit invoke(Integer position) {
            switch (position) {
                case 0:
                    CreateActivity.this.loadShapeItems();
                    break;
                case 1:
                    CreateActivity.showTextDialog(CreateActivity.this);
                    break;
                case 2:
                    CreateActivity.loadStyleItems(CreateActivity.this);
                    break;
                case 3:
                    CreateActivity.showSaveDialog(CreateActivity.this);
            }

            return Unit.INSTANCE;
        }
    }

}
