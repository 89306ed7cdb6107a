/*
 * Shows frame overlay thumbnails in a RecyclerView by loading each FramesItems image with Glide.
 * The list lives in a static field that Frames_Holder reads on click, so the adapter and its
 * holders must share one list.
 */
package com.beldelin.mobilePhotoFrames.FramesAdapterSettings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldelin.mobilePhotoFrames.R;

import java.util.ArrayList;

public class Frames_Adapter extends RecyclerView.Adapter<Frames_Holder>
{
    Context context;
    /**
     * Starts empty and is overwritten by every constructor call, so holders always see the list of
     * the latest adapter.
     */
    public static ArrayList<FramesItems> mList = new ArrayList<>();

    public Frames_Adapter(ArrayList<FramesItems> mList, Context context)
    {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public Frames_Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_image_holder,parent,false);
        return new Frames_Holder(view);
    }

    @Override
    public void onBindViewHolder(Frames_Holder holder, int position)
    {
        // The image value is passed straight to Glide, which resolves it as the load source.
        Glide.with(context).load(mList.get(position).getImage()).into(holder.imageView_bck);
    }

    @Override
    public int getItemCount()
    {
        return mList.size();
    }
}
