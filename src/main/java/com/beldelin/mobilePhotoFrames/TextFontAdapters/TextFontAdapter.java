/*
 * Binds font entries to text cells: each cell shows its entry's sample text in the typeface built
 * from the entry's asset path, on the entry's background resource. The list is published through a
 * static field, so TextFontHolder and every adapter instance share it.
 */
package com.beldelin.mobilePhotoFrames.TextFontAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldelin.mobilePhotoFrames.R;

import java.util.ArrayList;

/**
 * Shows each entry's text in its font asset; tapping one is handled in TextFontHolder, which sets
 * that font on the selected text sticker.
 */
public class TextFontAdapter extends RecyclerView.Adapter<TextFontHolder>
{
    Context context;
    /**
     * Static and replaced by each constructor call, so every instance shares the list passed last.
     */
    public static ArrayList<Items> fontsList;

    public TextFontAdapter(Context context, ArrayList<Items> fontsList)
    {
        this.context = context;
        this.fontsList = fontsList;
    }

    @Override
    public TextFontHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_font_holder,parent,false);
        return new TextFontHolder(view);
    }

    @Override
    public void onBindViewHolder(TextFontHolder holder, int position)
    {
        Items item = fontsList.get(position);
        holder.textView.setText(item.gettext());
        // A new Typeface is created from the asset on every bind; TextFontHolder later copies the
        // typeface from this cell, so the font applied is exactly the one bound here.
        holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), item.getStyle()));
        holder.textView.setBackgroundResource(item.getImage());
    }

    @Override
    public int getItemCount()
    {
        return fontsList.size();
    }
}
