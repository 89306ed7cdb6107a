/*
 * Drives the editor's text-tool tab bar. onViewsClicked wires the cards so that tapping fonts,
 * colours or textures highlights that card, shows the matching panel and fills its RecyclerView.
 * Each of those tab handlers repeats the same steps: colour the chosen card botmback and the
 * others whiteColor, switch ActivityEditor's static panels so just one of the three is visible,
 * and install a fresh five-column grid with a new adapter. The list builders turn numbered font
 * names, colour resources or MyData arrays into Items or FramesItems for those adapters.
 */
package com.beldelin.mobilePhotoFrames.AddTextHelping;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.FontColorAdapters.FontColorAdapter;
import com.beldelin.mobilePhotoFrames.FramesAdapterSettings.FramesItems;
import com.beldelin.mobilePhotoFrames.R;
import com.beldelin.mobilePhotoFrames.TextFontAdapters.Items;
import com.beldelin.mobilePhotoFrames.TextFontAdapters.TextFontAdapter;
import com.beldelin.mobilePhotoFrames.TextureRecyclerView.Texture_Adapter;
import com.beldelin.mobilePhotoFrames.UserData.MyData;

import java.util.ArrayList;

public class TextEditingTools {


    /**
     * Used for resources, layout managers and adapters. Every tab handler and
     * getColorsFromResources depend on it, so it must be non-null.
     */
    Context context;

    public TextEditingTools(Context context) {
        this.context = context;

    }

    //  **************** View Clicking Job *************
    public void onViewsClicked(final CardView textFonts,
                               final RecyclerView fontsRV,
                               final CardView textColor,
                               final RecyclerView fontsColorRv,
                               final CardView textShadow,
                               final CardView texture,
                               final RecyclerView texureRV
    ) {

        // The listeners capture the final parameters, so each click works on the views passed in
        // here. ActivityEditor's static panel fields must be assigned before the first click, or
        // setVisibility throws NullPointerException.
        textFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontsjobs(textFonts, textColor, textShadow, texture, fontsRV);
            }
        });
        textColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorjobs(textFonts, textColor, textShadow, texture, fontsColorRv);
            }
        });

        textShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textShadowJobs();
            }
        });
        texture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureJobs(textFonts, textColor, textShadow, texture, texureRV);
            }
        });
    }

    /**
     * Static so that callers without an instance, such as the text dialog, can build the list. It
     * builds 99 entries whose style names run from f0.ttf to f98.ttf; for example, i = 7 gives
     * "f7.ttf". Each entry shows "Text" over the same light background colour resource.
     */
    public static ArrayList<Items> getFontsFromAssets() {
        ArrayList<Items> list = new ArrayList<>();
        for (int i = 0; i < 99; i++) {
            Items data = new Items();
            data.setImage(R.color.cardview_light_background);
            data.setStyle("f" + i + ".ttf");
            data.settext("Text");
            list.add(data);
        }
        return list;
    }

    /**
     * The string array is read only for its length. The same array id is then opened as a
     * TypedArray to read each entry's colour resource id. getResourceId returns 0 for an entry
     * that isn't a resource reference, and that 0 is stored as the image.
     */
    ArrayList<Items> getColorsFromResources() {
        ArrayList<Items> list = new ArrayList<Items>();
        String colorNameArray[] = context.getResources().getStringArray(R.array.androidcolors);
        // One TypedArray serves every pass and is recycled after the loop.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.androidcolors);
        for (int i = 0; i < colorNameArray.length; i++) {
            int colorRes = ta.getResourceId(i, 0);
            Items data = new Items();
            data.setImage(colorRes);

            data.settext("");
            list.add(data);
        }
        ta.recycle();

        return list;
    }

    /**
     * Adds one FramesItems per MyData.texturesData entry, in array order; an empty array gives an
     * empty list.
     */
    public ArrayList<FramesItems> getTexturesFromDrawable() {
        ArrayList<FramesItems> mTitles = new ArrayList<>();
        for (int i = 0; i < MyData.texturesData.length; i++) {
            mTitles.add(new FramesItems(MyData.texturesData[i]));
        }
        return mTitles;
    }

    /**
     * The colour tab draws its swatches from MyData.textColorData through this method, not from
     * getColorsFromResources.
     */
    public ArrayList<FramesItems> getColorsFromDrawable() {
        ArrayList<FramesItems> mTitles = new ArrayList<>();
        for (int i = 0; i < MyData.textColorData.length; i++) {
            mTitles.add(new FramesItems(MyData.textColorData[i]));
        }
        return mTitles;
    }


    private void textShadowJobs() {


    }

    /**
     * Texture tab: highlights the texture card, makes only mTextureLay visible and fills the grid
     * from MyData.texturesData.
     */
    private void textureJobs(CardView textFonts, CardView textColor, CardView textShadow, CardView texture, RecyclerView recyclerView) {
        textFonts.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textColor.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textShadow.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texture.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));


        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are created on every tap, so the list is rebuilt from
        // MyData each time the tab is chosen.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new Texture_Adapter(getTexturesFromDrawable(), context));

    }

    /**
     * Colour tab: highlights textColor, makes only mTextColorLay visible and fills the grid
     * through FontColorAdapter.
     */
    private void textColorjobs(CardView textFonts, CardView textColor, CardView textShadow, CardView texture,
                               RecyclerView recyclerView) {
        textFonts.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textColor.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
        textShadow.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texture.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));

        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.VISIBLE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new FontColorAdapter(context,
                getColorsFromDrawable()));
    }

    /**
     * Font tab: the same steps as the other handlers, with the font card highlighted and only
     * mTextFontLay visible.
     */
    private void textFontsjobs(CardView textFonts, CardView textColor, CardView textShadow, CardView texture,
                               RecyclerView recyclerView) {
        ActivityEditor.mTextFontLay.setVisibility(View.VISIBLE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);

        textFonts.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
        textColor.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textShadow.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texture.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));


        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Rebuilds the full 99-entry font list on each tap.
        recyclerView.setAdapter(new TextFontAdapter(context, getFontsFromAssets()));
    }

}
