/*
 * Binds texture resource ids to rounded image cells with Glide and publishes the list through a
 * static field so that Texture_Holder can find the tapped entry by adapter position.
 */
package com.beldelin.mobilePhotoFrames.TextureRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldelin.mobilePhotoFrames.FramesAdapterSettings.FramesItems;
import com.beldelin.mobilePhotoFrames.R;

import java.util.ArrayList;

/**
 * Shows one thumbnail per texture; tapping one is handled in Texture_Holder, which tiles that
 * image over the selected text sticker's text.
 */
public class Texture_Adapter extends RecyclerView.Adapter<Texture_Holder>
{
    Context context;
    /**
     * Static and replaced by each constructor call, so holders read the list of the adapter built
     * last.
     */
    public static ArrayList<FramesItems> texturesList;

    public Texture_Adapter(ArrayList<FramesItems> texturesList, Context context)
    {
        this.texturesList = texturesList;
        this.context = context;
    }

    @Override
    public Texture_Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Reuses the font colour cell layout; Texture_Holder looks up its fontColorHolder image.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_color_holder,parent,false);
        return new Texture_Holder(view);
    }

    @Override
    public void onBindViewHolder(Texture_Holder holder, int position)
    {
        // Glide loads the resource id into the cell asynchronously.
        Glide.with(context).load(texturesList.get(position).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount()
    {
        return texturesList.size();
    }
}
