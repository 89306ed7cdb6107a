/*
 * Handles a tap on a swatch by turning the swatch's drawable into a texture for the text sticker
 * currently selected in the editor. The drawable is found through FontColorAdapter's static list
 * and the holder's adapter position. If the selected sticker is not text, a toast is shown
 * instead.
 */
package com.beldelin.mobilePhotoFrames.FontColorAdapters;

import android.graphics.Bitmap;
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

public class FontColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    RoundedImageView imageView;

    public FontColorHolder(View itemView)
    {
        super(itemView);

        imageView = itemView.findViewById(R.id.fontColorHolder);
        imageView.invalidate();

        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // A non-text selection, including no selection, fails the instanceof test and falls
        // through to the toast.
        if ((ActivityEditor.stickerView.getCurrentSticker()) instanceof TextSticker)
        {
            ActivityEditor.textSticker = (TextSticker)ActivityEditor.stickerView.getCurrentSticker();
            Bitmap textureBitmap = BitmapFactory.decodeResource(view.getResources(), FontColorAdapter.fontColorList.get(this.getAdapterPosition()).getImage());
            // CLAMP on both axes repeats the texture's edge pixels wherever the text extends past
            // the bitmap's size.
            Shader shader = new BitmapShader(textureBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Setting a shader on textPaint makes the glyphs be filled from the texture instead of
            // the paint's solid colour.
            ActivityEditor.textSticker.textPaint.setShader(shader);
            ActivityEditor.stickerView.invalidate();
        }
        else
            Toast.makeText(view.getContext(), "Can't Apply Gradients On Drawable", Toast.LENGTH_SHORT).show();
    }
}
