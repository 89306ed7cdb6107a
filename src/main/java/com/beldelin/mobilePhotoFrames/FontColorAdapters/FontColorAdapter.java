/*
 * Shows a list of FramesItems as swatches in a RecyclerView, loading each item's image with Glide
 * into the holder's RoundedImageView. The list is kept in a static field so that FontColorHolder
 * can look up the tapped item by its adapter position. Constructing any adapter replaces that
 * shared list for every holder.
 */
package com.beldelin.mobilePhotoFrames.FontColorAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldelin.mobilePhotoFrames.FramesAdapterSettings.FramesItems;
import com.beldelin.mobilePhotoFrames.R;

import java.util.ArrayList;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorHolder>
{
    Context context;
    /**
     * Static but assigned from the constructor, so the most recently constructed adapter decides
     * what every FontColorHolder reads.
     */
    public static ArrayList<FramesItems> fontColorList;

    public FontColorAdapter(Context context, ArrayList<FramesItems> fontColorList)
    {
        this.context = context;
        this.fontColorList = fontColorList;
    }

    @Override
    public FontColorHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_color_holder,parent,false);
        return new FontColorHolder(view);
    }

    @Override
    public void onBindViewHolder(FontColorHolder holder, int position)
    {
        // getImage() is loaded as an image source, and FontColorHolder decodes the same value
        // as a drawable resource id.
        Glide.with(context).load(fontColorList.get(position).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount()
    {
        return fontColorList.size();
    }
}
