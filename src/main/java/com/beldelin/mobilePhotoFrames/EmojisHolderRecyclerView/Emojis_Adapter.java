/*
 * Binds sticker resource ids to image cells, loading each one with Glide, and publishes its list
 * through a static field so that Emojis_Holder can find the tapped entry by adapter position.
 */
package com.beldelin.mobilePhotoFrames.EmojisHolderRecyclerView;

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
 * Lists the stickers in the editor; a tap in Emojis_Holder adds the chosen one to
 * ActivityEditor.stickerView.
 */
public class Emojis_Adapter extends RecyclerView.Adapter<Emojis_Holder>
{
    Context context;
    /**
     * Static and replaced by each constructor call, so every holder reads the list of the adapter
     * built last.
     */
    public static ArrayList<FramesItems> mList = new ArrayList<>();

    public Emojis_Adapter(ArrayList<FramesItems> mList, Context context)
    {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public Emojis_Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_image_holder,parent,false);
        return new Emojis_Holder(view);
    }

    @Override
    public void onBindViewHolder(Emojis_Holder holder, int position)
    {
        // getImage is a drawable resource id, which Glide loads into the cell asynchronously.
        Glide.with(context).load(mList.get(position).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount()
    {
        return mList.size();
    }
}
