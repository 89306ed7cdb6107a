package com.beldelin.mobilePhotoFrames.UserData;

import com.beldelin.mobilePhotoFrames.R;

/**
 * The drawables that the editor's grids offer: text textures, text colours, frame overlays and
 * stickers.
 */
public class MyData
{
    /**
     * Each array's order is the grid's order: an adapter position is an index into these arrays.
     * The frames grid shows one cell per overlay.
     */
    public static int[] texturesData = {R.drawable.texture_1, R.drawable.texture_2};
    public static int[] textColorData = {R.drawable.text_color_1, R.drawable.text_color_2};
    public static int[] framesOverlays = {R.drawable.overlay_1, R.drawable.overlay_2};
    public static int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2};
}
