/*
 * Shows a saved image and lets the user share it: onCreate loads a banner ad, routes clicks on
 * both ImageViews to this activity and displays the first entry of the static
 * FontRegistry.savedImages list, and onClick sends that same entry through an ACTION_SEND chooser.
 */
package com.GalriNo.logomaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.listeners.SavedItemCallback;

import java.util.ArrayList;

import data.FontRegistry;

public final class SavedItem extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;
    public AdView mAdView;
    public ImageView savedImage;
    public ImageView shareImageButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_saved_item);
        SavedItemCallback savedItemTask = new SavedItemCallback();
        MobileAds.initialize(this, savedItemTask);

        SavedItemCallback savedItemTask2 = new SavedItemCallback();
        MobileAds.initialize(this, savedItemTask2);

        // These lookups must follow setContentView above; before it they return null and the calls
        // after them throw.
        this.mAdView = this.findViewById(R.id.adView);
        AdRequest savedad_request = new AdRequest(new AdRequest.Builder());
        this.mAdView.loadAd(savedad_request);
        this.savedImage = this.findViewById(R.id.save_image);
        // The saved image also routes to onClick, but only shareImageButton is handled there, so
        // tapping the image does nothing.
        this.savedImage.setOnClickListener(this);
        this.shareImageButton = this.findViewById(R.id.shareicon);
        this.shareImageButton.setOnClickListener(this);
        // Only the first Uri of the shared static FontRegistry.savedImages list is shown. An empty list
        // leaves the layout's default image in place.
        ArrayList<Uri> uris = FontRegistry.savedImages;
        int savedPosition = uris.size();
        if (savedPosition != 0) {
            this.savedImage.setImageURI(uris.get(0));
        }
    }

    @Override
    public void onClick(View view) {
        // View does not override equals, so this is an identity check that matches only the exact
        // shareicon view.
        if (view.equals(shareImageButton)) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // An empty FontRegistry.savedImages makes get(0) throw, and the catch below turns that
                // into a toast.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FontRegistry.savedImages.get(0));
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } catch (Exception e) {
                // The toast covers any exception here, including one from startActivity, not only
                // an empty list.
                Toast.makeText(this, "No data found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
