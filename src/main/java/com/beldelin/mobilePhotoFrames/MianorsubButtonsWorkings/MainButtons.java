/*
 * Wires the editor's five bottom cards as tabs and performs each tab's action on the shared static
 * views of ActivityEditor. Each click runs its action, highlights its own card with botmback and
 * resets the other four to backGroundColor. The frames and emojis tabs build a fresh five-column
 * grid adapter from MyData on every click. The gallery tab saves the composed layout through Save,
 * and the text tab opens a text input dialog.
 */
package com.beldelin.mobilePhotoFrames.MianorsubButtonsWorkings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.beldelin.mobilePhotoFrames.AddTextHelping.TextInputDialog;
import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.EmojisHolderRecyclerView.Emojis_Adapter;
import com.beldelin.mobilePhotoFrames.FramesAdapterSettings.FramesItems;
import com.beldelin.mobilePhotoFrames.FramesAdapterSettings.Frames_Adapter;
import com.beldelin.mobilePhotoFrames.HelpingData.Save;
import com.beldelin.mobilePhotoFrames.MainActivity;
import com.beldelin.mobilePhotoFrames.R;
import com.beldelin.mobilePhotoFrames.UserData.MyData;

import java.util.ArrayList;

public class MainButtons
{
    Context context;
    public MainButtons(Context context)
    {
        this.context = context;
    }


    /**
     * Every card must be passed and non-null, since each listener recolours all five cards.
     */
    public void mianButtonsJob(final CardView frames, final CardView filters, final CardView emojis, final CardView addText, final CardView gallery)
    {
        frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                myFramesWorkings(ActivityEditor.mFrames_RV);
                frames.setCardBackgroundColor(ContextCompat.getColor(context, R.color.botmback));
                filters.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));

                // The interstitial is shown only if it has already loaded; otherwise the click
                // just logs, and the frames panel is already open either way.
                if (MainActivity.fbIntsAd.isAdLoaded())
                    MainActivity.fbIntsAd.show();
                else
                    Log.v("Error: ", "Failed to load mainInterstitialAd");

            }
        });

        filters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mFilterWorkings();
                frames.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context, R.color.botmback));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
            }
        });

        emojis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                myEmojisWorkings(ActivityEditor.mEmojis_rv);
                frames.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context, R.color.botmback));
                addText.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
            }
        });
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                myAddtextWorkings();
                frames.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context, R.color.botmback));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                myGalleryWorkings();
                frames.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.botmback));
            }
        });
    }

    /**
     * Turns off sticker borders and control icons before saveLayout is captured. Neither flag is
     * set back here.
     */
    private void myGalleryWorkings()
    {
        ActivityEditor.stickerView.showBorder = false;
        ActivityEditor.stickerView.showIcons = false;
        ActivityEditor.stickerView.invalidate();
        // The saved image takes the background image view's pixel size; for example, a 1080x1350
        // view gives a 1080x1350 PNG, whatever size saveLayout is.
        int height = ActivityEditor.userBackImage.getHeight();
        int width = ActivityEditor.userBackImage.getWidth();
        new Save(ActivityEditor.saveLayout, width, height).execute();
    }
    /**
     * Constructing TextInputDialog is the only call made on it. The function hides every panel
     * except mAddText_Lay, which this method leaves as it was.
     */
    private void myAddtextWorkings()
    {
        new TextInputDialog(context);
        ActivityEditor.mEmojis_Lay.setVisibility(View.GONE);
        ActivityEditor.mFrames_Lay.setVisibility(View.GONE);
        ActivityEditor.mThumbsLay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);
    }

    /**
     * Shows only the emoji panel and hides the other six. A new Emojis_Adapter over the full
     * sticker list replaces any previous adapter on each click.
     */
    private void myEmojisWorkings(RecyclerView recyclerView)
    {
        ActivityEditor.mEmojis_Lay.setVisibility(View.VISIBLE);
        ActivityEditor.mFrames_Lay.setVisibility(View.GONE);
        ActivityEditor.mThumbsLay.setVisibility(View.GONE);
        ActivityEditor.mAddText_Lay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new Emojis_Adapter( emojisItems(), context));
    }

    /**
     * Only switches visibility to the thumbs panel; no adapter or data is set here, so the panel
     * keeps whatever content it already has.
     */
    private void mFilterWorkings()
    {
        ActivityEditor.mEmojis_Lay.setVisibility(View.GONE);
        ActivityEditor.mThumbsLay.setVisibility(View.VISIBLE);
        ActivityEditor.mFrames_Lay.setVisibility(View.GONE);
        ActivityEditor.mAddText_Lay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);

    }
    /**
     * Shows only the frames panel. Creating the Frames_Adapter also replaces the static list that
     * Frames_Holder reads when a thumbnail is tapped.
     */
    private void myFramesWorkings(RecyclerView recyclerView)
    {
        ActivityEditor.mEmojis_Lay.setVisibility(View.GONE);
        ActivityEditor.mFrames_Lay.setVisibility(View.VISIBLE);
        ActivityEditor.mThumbsLay.setVisibility(View.GONE);
        ActivityEditor.mAddText_Lay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new Frames_Adapter(framesOverLayItems(), context));
    }

    /**
     * Builds one FramesItems per entry of MyData.framesOverlays, in array order; an empty array
     * gives an empty list.
     */
    public static ArrayList<FramesItems> framesOverLayItems()
    {
        ArrayList<FramesItems> list = new ArrayList<>();
        for(int i = 0; i < MyData.framesOverlays.length; i++)
            list.add(new FramesItems(MyData.framesOverlays[i]));
        return list;
    }

    /**
     * Builds one FramesItems per entry of MyData.stickers, in array order, for the emoji grid.
     */
    public ArrayList<FramesItems> emojisItems()
    {
        ArrayList<FramesItems> list = new ArrayList<>();
        for(int i = 0; i < MyData.stickers.length; i++)
            list.add(new FramesItems(MyData.stickers[i]));
        return list;
    }
}
