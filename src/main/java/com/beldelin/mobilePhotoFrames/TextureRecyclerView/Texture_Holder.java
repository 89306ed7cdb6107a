/*
 * On a tap, fills the selected text sticker's letters with a repeated texture image, or shows a
 * toast when the selection is not text.
 */
package com.beldelin.mobilePhotoFrames.TextureRecyclerView;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * Cell for one texture; a tap repeats that image over the selected text sticker's text.
 */
public class Texture_Holder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    RoundedImageView imageView;

    public Texture_Holder(View itemView)
    {
        super(itemView);

        imageView = itemView.findViewById(R.id.fontColorHolder);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // A null current sticker also fails instanceof and leads to the toast.
        if ((ActivityEditor.stickerView.getCurrentSticker()) instanceof TextSticker)
        {
            ActivityEditor.textSticker = (TextSticker)ActivityEditor.stickerView.getCurrentSticker();
            // The resource is decoded at full size on every tap; REPEAT in both directions tiles
            // it across the text, and setting the shader replaces whatever shader the paint held
            // before.
            ActivityEditor.textSticker.textPaint.setShader(new BitmapShader(
                    BitmapFactory.decodeResource(view.getResources(), Texture_Adapter.texturesList.get(this.getAdapterPosition()).getImage()),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            // Redraws so the tiled texture appears.
            ActivityEditor.stickerView.invalidate();
        }
        else
            Toast.makeText(view.getContext(), "Can't Apply Textures On Drawable", Toast.LENGTH_SHORT).show();
    }
}
