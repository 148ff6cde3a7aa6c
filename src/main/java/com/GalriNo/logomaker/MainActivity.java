package com.GalriNo.logomaker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.ActivityCallback;

import adapters.ImageAdapter;

import java.util.ArrayList;

public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;
    public ImageView createButton;

    public InterstitialAd interstitialAd;

    public AdView mAdView;
    public RecyclerView recyclerView;

    public ImageView saveButton;

    public ImageView shareButton;

    public ImageView goProButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, null);

        // Initialize AdView
        AdView adView = findViewById(R.id.adView);
        mAdView = adView;
        AdRequest ad_request = new AdRequest(new AdRequest.Builder());
        mAdView.loadAd(ad_request);

        // Initialize ImageViews
        ImageView goProButtonView = findViewById(R.id.gopro);
        goProButton = goProButtonView;
        goProButton.setOnClickListener(this);

        ImageView createButtonView = findViewById(R.id.create);
        createButton = createButtonView;
        createButton.setOnClickListener(this);

        ImageView saveButtonView = findViewById(R.id.save);
        saveButton = saveButtonView;
        saveButton.setOnClickListener(this);

        ImageView shareButtonView = findViewById(R.id.share);
        shareButton = shareButtonView;
        shareButton.setOnClickListener(this);

        // Initialize RecyclerView
        RecyclerView recyclerViewView = findViewById(R.id.recyclerview);
        recyclerView = recyclerViewView;
        // This 5-column manager is replaced by a 3-column one at the start of loadImages, so the
        // grid shows 3 columns even when the image query below fails.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        // Any exception from the image query only shows a toast, so the grid may be left without
        // an adapter. The interstitial request below still runs either way.
        try {
            loadImages();
        } catch (Exception e) {
            Toast.makeText(this, "Can't Load Images", Toast.LENGTH_LONG).show();
        }
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        String idString = getResources().getString(R.string.intertial_id);
        InterstitialAd.load(
                this,
                idString,
                adRequest,
                new ActivityCallback(this)
        );
    }

    @Override
    public void onClick(View v) {
        // The gopro button and any unknown view return here, so the interstitial is only attempted
        // after the create, save or share actions.
        if (v.equals(goProButton)) {
            return;
        } else if (v.equals(createButton)) {
            Intent i = new Intent(this, CreateActivity.class);
            startActivity(i);
            // Dims the button to half opacity over 200 ms as tap feedback, then restores full
            // opacity when the animation ends.
            createButton.animate().alpha(0.5f).setDuration(200)
                    .withEndAction(new Runnable() {
                        public final void run() {
                            createButton.setAlpha(1.0f);
                        }
                    });
        } else if (v.equals(saveButton)) {
            Intent sd = new Intent(this, SavedItem.class);
            startActivity(sd);
        } else if (v.equals(shareButton)) {
            String appPackageName = this.getApplicationContext().getPackageName(); // Get package name of the app
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app");
            // The store link takes the runtime package name as its id value, so it follows the
            // installed package name rather than the Java package.
            String shareMessage = "I recommend this app: https://play.google.com/store/apps/details?id="
                    + appPackageName; // Construct share message
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sharingIntent, "Share App"));
        } else {
            return;
        }
        showInterstitialAd();
    }

    /**
     * Fills the grid with the DATA column (file path strings) of every row in the external images
     * table. A null cursor still sets an adapter, just with an empty list.
     */
    public final void loadImages() {
        // Set the layout manager for the recyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Get the image file paths from the external storage
        ArrayList<String> imageUrls = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if DATA is absent. From onCreate, that exception is
                // caught by the caller, which shows a toast.
                String index = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                imageUrls.add(index);
            }
            cursor.close();
        }

        // Initialize the adapter and set it to the recyclerView
        ImageAdapter adapter = new ImageAdapter(this, imageUrls);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null-checked so that a tap before any ad is held only logs and never throws. A shown ad is
     * dropped, as an ad is shown only once.
     */
    public final void showInterstitialAd() {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd = null;
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
    }
}
