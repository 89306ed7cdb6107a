/*
 * Applies a tapped frame thumbnail as the editor's overlay. It looks up the item in
 * Frames_Adapter's static list by this holder's position and loads the same image into
 * ActivityEditor.overLayImage.
 */
package com.beldelin.mobilePhotoFrames.FramesAdapterSettings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.R;

public class Frames_Holder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    ImageView imageView_bck;
    public Frames_Holder(View itemView)
    {
        super(itemView);

        imageView_bck = itemView.findViewById(R.id.userIV);
        imageView_bck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Loads into the shared overlay view, so each tap replaces whatever frame was shown
        // before.
        Glide.with(view.getContext()).load(Frames_Adapter.mList.get(this.getAdapterPosition()).getImage()).into(ActivityEditor.overLayImage);
    }
}
