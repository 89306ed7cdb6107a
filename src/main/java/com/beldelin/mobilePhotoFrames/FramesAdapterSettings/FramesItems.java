package com.beldelin.mobilePhotoFrames.FramesAdapterSettings;

/**
 * One grid entry: a drawable resource id.
 */
public class FramesItems
{
    /**
     * A drawable resource id, not a bitmap. Holders turn it into a drawable or a bitmap when it is
     * tapped.
     */
    private int image;

    public FramesItems(int image)
    {
        this.image = image;
    }

    public int getImage()
    {
        return image;
    }
}
