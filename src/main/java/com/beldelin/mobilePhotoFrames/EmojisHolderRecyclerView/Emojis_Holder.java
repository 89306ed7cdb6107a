/*
 * Turns a tap on a sticker cell into a new DrawableSticker on the editor's shared StickerView.
 */
package com.beldelin.mobilePhotoFrames.EmojisHolderRecyclerView;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.R;
import com.xiaopo.flying.logoSticker.DrawableSticker;

/**
 * Cell for one sticker.
 */
public class Emojis_Holder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    ImageView imageView;

    public Emojis_Holder(View itemView)
    {
        super(itemView);

        imageView = itemView.findViewById(R.id.userIV);
        // The listener sits on the image, not on the whole item view.
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // The adapter position indexes the same static list the adapter bound from, and
        // ContextCompat decodes the drawable again instead of reusing the image Glide loaded into
        // the cell.
        ActivityEditor.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(view.getContext(),
                Emojis_Adapter.mList.get(this.getAdapterPosition()).getImage())));
    }
}
