/*
 * Shows image paths as thumbnails loaded by Glide, and on a tap opens CreateActivity for that
 * image. The path does not travel in the intent. It goes through the static
 * data.FontRegistry.logoPath, which is written just before the activity starts and stays set until
 * the next tap overwrites it.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalriNo.logomaker.CreateActivity;
import com.GalriNo.logomaker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import data.FontRegistry;

/**
 * The home grid of the device's image paths; a tap opens the editor with that image as the logo
 * base.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> imagePaths;

    public ImageAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String path = imagePaths.get(position);
        // Glide loads off the main thread and clears any earlier request on the same ImageView, so
        // a recycled tile does not keep showing the previous path's image.
        Glide.with(context).load(path).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before startActivity so the value is already in place when the editor
                // reads it.
                FontRegistry.logoPath = path;
                context.startActivity(new Intent(context, CreateActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires item_image's root view to be an ImageView; any other root fails
            // here when the holder is created.
            this.image = (ImageView) itemView;
        }
    }
}
