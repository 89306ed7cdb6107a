/* Replacement for the logoSticker library, which is not served here: a layer that draws its
 * stickers, marks the current one with a border and corner icons, and lets a touch pick a sticker
 * and drag it. */
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each sticker through its matrix, outlines the current one with circled corners, picks the
 * topmost sticker under a touch-down and drags it on moves; unlike the library's StickerView, it
 * has no two-finger zoom or rotation, and the corner icons do nothing.
 */
public class StickerView extends FrameLayout {
    public boolean showBorder = true;
    public boolean showIcons = true;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
    }

    /** Puts the sticker in the middle of the view and makes it the current one. */
    public StickerView addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        return this;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (currentSticker == null)
            return;
        float[] corners = currentSticker.getCorners();
        for (int i = 0; i < 8; i += 2) {
            if (showBorder)
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], borderPaint);
            if (showIcons)
                canvas.drawCircle(corners[i], corners[i + 1], 12 * getResources().getDisplayMetrics().density, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            currentSticker = null;
            for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--)
                if (stickers.get(i).contains(event.getX(), event.getY()))
                    currentSticker = stickers.get(i);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && currentSticker != null) {
            currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return currentSticker != null;
    }
}
