/*
 * Builds the editor screen: it inflates the layout, copies the views other classes need into
 * public static fields, shows MainActivity.imageBitmap in userBackImage, hands the bottom cards
 * and text-tool views to MainButtons and TextEditingTools, and finally fills the filter row.
 * MainActivity.imageBitmap is read only during onCreate, so it must hold the photo before this
 * activity starts, and changing it later does not update the screen. Holders and helpers elsewhere
 * reach stickerView, the panels and the grids through these static fields rather than through a
 * reference to the activity.
 */
package com.beldelin.mobilePhotoFrames.EditorJob;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldelin.mobilePhotoFrames.AddTextHelping.TextEditingTools;
import com.beldelin.mobilePhotoFrames.MainActivity;
import com.beldelin.mobilePhotoFrames.MianorsubButtonsWorkings.MainButtons;
import com.beldelin.mobilePhotoFrames.R;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * Editor screen: shows MainActivity.imageBitmap under the frame overlay and the stickers, and keeps
 * its views in static fields for the bottom bar, the text tools and the grid holders.
 */
public class ActivityEditor extends AppCompatActivity {

    /**
     * Each onCreate overwrites these fields, so they always point at the views of the most
     * recently created editor.
     */
    public static FrameLayout saveLayout;
    public static ImageView userBackImage, overLayImage;
    public static StickerView stickerView;
    public static LinearLayout mFrames_Lay, mThumbsLay, mEmojis_Lay, mAddText_Lay, mTextFontLay, mTextColorLay, mTextureLay;
    public static RecyclerView mFrames_RV, mEmojis_rv, mFontsRV;
    public static CardView mainFontCV, mainFontColorCV, mainTextureCV;
    /**
     * Left null here; the font and texture holders store the selected TextSticker in it before
     * changing it.
     */
    public static TextSticker textSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        // These lookups must come after setContentView, or findViewById returns null.
        saveLayout = findViewById(R.id.saveLayout);
        userBackImage = findViewById(R.id.userBackImage);
        overLayImage = findViewById(R.id.overLayImage);
        stickerView = findViewById(R.id.stickerView);
        mFrames_Lay = findViewById(R.id.mFrames_Lay);
        mThumbsLay = findViewById(R.id.mThumbsLay);
        mEmojis_Lay = findViewById(R.id.mEmojis_Lay);
        mAddText_Lay = findViewById(R.id.mAddText_Lay);
        mTextFontLay = findViewById(R.id.mTextFontLay);
        mTextColorLay = findViewById(R.id.mTextColorLay);
        mTextureLay = findViewById(R.id.mTextureLay);
        mFrames_RV = findViewById(R.id.mFrames_RV);
        mEmojis_rv = findViewById(R.id.mEmojis_rv);
        mFontsRV = findViewById(R.id.mFontsRV);
        mainFontCV = findViewById(R.id.mainFontCV);
        mainFontColorCV = findViewById(R.id.mainFontColorCV);
        mainTextureCV = findViewById(R.id.mainTextureCV);

        userBackImage.setImageBitmap(MainActivity.imageBitmap);

        new MainButtons(this).mianButtonsJob(findViewById(R.id.framesCV), findViewById(R.id.filtersCV),
                findViewById(R.id.emojisCV), findViewById(R.id.addTextCV), findViewById(R.id.saveCV));
        new TextEditingTools(this).onViewsClicked(mainFontCV, mFontsRV, mainFontColorCV, findViewById(R.id.mFontsColorRV),
                findViewById(R.id.shadowCV), mainTextureCV, findViewById(R.id.mTextureRV));
        // Appends three thumbnails to mThumbsLay, so running it a second time would leave six.
        fillFilters();
    }

    /**
     * Fills the filter row with the photo drawn through each filter: original, grayscale and
     * sepia. A tap gives userBackImage that filter.
     */
    private void fillFilters() {
        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setScale(1f, 0.9f, 0.7f, 1f);
        // preConcat makes the grayscale step run first and the scale second: a pixel of gray 200
        // ends as red 200, green 180, blue 140.
        sepia.preConcat(grayscale);

        int size = getResources().getDimensionPixelSize(R.dimen.filter_thumb);
        // The identity matrix keeps the original look, and this order fixes children 0, 1 and 2 as
        // original, grayscale and sepia.
        for (ColorMatrix matrix : new ColorMatrix[]{new ColorMatrix(), grayscale, sepia}) {
            // Final so the click listener can capture it; the thumbnail and the back image share
            // this one filter object.
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            ImageView thumb = new ImageView(this);
            thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setImageBitmap(MainActivity.imageBitmap);
            thumb.setColorFilter(filter);
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces any earlier filter, so tapping the first thumbnail restores the
                    // unfiltered photo.
                    userBackImage.setColorFilter(filter);
                }
            });
            mThumbsLay.addView(thumb);
        }
    }
}
