package com.beldelin.mobilePhotoFrames.TextFontAdapters;

/**
 * One font grid entry: its background colour resource, the font asset name and the sample text.
 */
public class Items
{
    /**
     * A resource id applied to the cell with setBackgroundResource.
     */
    private int image;
    /**
     * An asset path passed to Typeface.createFromAsset; it must name a font file under assets.
     */
    private String style;
    private String text;

    public int getImage()
    {
        return image;
    }

    public void setImage(int image)
    {
        this.image = image;
    }

    public String getStyle()
    {
        return style;
    }

    public void setStyle(String style)
    {
        this.style = style;
    }

    public String gettext()
    {
        return text;
    }

    public void settext(String text)
    {
        this.text = text;
    }
}
