/*
 * Applies the tapped cell's typeface to the selected text sticker, or shows a toast when the
 * selection is not text.
 */
package com.beldelin.mobilePhotoFrames.TextFontAdapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.R;
import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * Cell for one font; a tap sets the font that the cell shows on the selected text sticker.
 */
public class TextFontHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    TextView textView;

    public TextFontHolder(View itemView)
    {
        super(itemView);

        textView = itemView.findViewById(R.id.fontTV);
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // A null current sticker also fails instanceof, so an empty selection takes the toast
        // branch.
        if ((ActivityEditor.stickerView.getCurrentSticker()) instanceof TextSticker)
        {
            // Records the sticker in the shared ActivityEditor.textSticker field before changing
            // it.
            ActivityEditor.textSticker = (TextSticker)ActivityEditor.stickerView.getCurrentSticker();
            ActivityEditor.textSticker.setTypeface(textView.getTypeface());
            // Asks the StickerView to redraw with the new font.
            ActivityEditor.stickerView.invalidate();
        }
        else
            Toast.makeText(view.getContext(), "Can't Apply Fonts On Drawable", Toast.LENGTH_SHORT).show();
    }
}
