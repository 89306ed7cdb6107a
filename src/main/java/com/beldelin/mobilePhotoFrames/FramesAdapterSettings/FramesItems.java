package com.beldelin.mobilePhotoFrames.FramesAdapterSettings;

/**
 * One grid entry: a drawable resource id.
 */
public class FramesItems
{
    private int imageView;

    public FramesItems(int imageView)
    {
        this.imageView = imageView;
    }

    public int getImageView()
    {
        return imageView;
    }
}
