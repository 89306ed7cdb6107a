/* Replacement for the logoSticker library, which is not served here: a sticker of text drawn with
 * textPaint over a background drawable that gives the sticker its size. */
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Takes its size from the background drawable's bounds, lays the text out at that width, and
 * centres it vertically when drawn; text starts at 32 sp, and resizeText steps down one pixel at a
 * time until the layout fits or 6 sp is reached.
 */
public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE_SP = 6, MAX_TEXT_SIZE_SP = 32;

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float scaledDensity;
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(MAX_TEXT_SIZE_SP * scaledDensity);
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /** Takes the largest text size, down to the minimum, at which the text fits the sticker's height. */
    public TextSticker resizeText() {
        float size = MAX_TEXT_SIZE_SP * scaledDensity;
        textPaint.setTextSize(size);
        while (size > MIN_TEXT_SIZE_SP * scaledDensity && textLayout().getHeight() > getHeight())
            textPaint.setTextSize(--size);
        return this;
    }

    private StaticLayout textLayout() {
        return new StaticLayout(text, textPaint, getWidth(), alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return drawable.getBounds().width();
    }

    @Override
    public int getHeight() {
        return drawable.getBounds().height();
    }

    @Override
    public void draw(Canvas canvas) {
        StaticLayout layout = textLayout();
        drawable.draw(canvas);
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
