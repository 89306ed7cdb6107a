/*
 * Shows a dialog for typing sticker text, with a banner ad loaded inside it. On Done, non-empty
 * text becomes a new centred TextSticker that replaces ActivityEditor.textSticker and is added to
 * the editor's sticker view. The text panel and font grid are then shown with the font card
 * highlighted, the same state TextEditingTools sets for its font tab. All work happens in the
 * constructor, so creating the object is what opens the dialog.
 */
package com.beldelin.mobilePhotoFrames.AddTextHelping;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.R;
import com.beldelin.mobilePhotoFrames.TextFontAdapters.TextFontAdapter;
import com.viethoa.DialogUtils;
import com.xiaopo.flying.logoSticker.TextSticker;

public class TextInputDialog {


    Context context;

    public TextInputDialog(Context context) {
        this.context = context;


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the view gets no layout params from a container before
        // the dialog takes it.
        final View view = inflater.inflate(R.layout.text_input_dialog, null);
        final EditText mEditText = view.findViewById(R.id.textInput_ET);

        com.facebook.ads.AdView adView = new AdView(context, context.getString(R.string.fbBannerAd), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();

        Dialog dialog = DialogUtils.createCustomDialog(context
                , "Type Your Text"
                , view,
                "Close",
                "Done", false, new DialogUtils.DialogListener() {
                    @Override
                    public void onPositiveButton() {
                        // Only the exact empty string is rejected; text made only of spaces passes
                        // and becomes a sticker.
                        if (mEditText.getText().toString().equals("")) {
                            Toast.makeText(context, "Please Type Some Text", Toast.LENGTH_SHORT).show();
                        } else {
                            // Each Done creates a new sticker and overwrites the static field,
                            // which then refers only to the newest sticker; earlier ones stay in
                            // stickerView.
                            ActivityEditor.textSticker = new TextSticker(context);
                            ActivityEditor.textSticker.setDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
                            ActivityEditor.textSticker.setText(mEditText.getText().toString());

                            ActivityEditor.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            // resizeText runs after the text, drawable and alignment are set, so
                            // it works on the final content.
                            ActivityEditor.textSticker.resizeText();
                            ActivityEditor.stickerView.addSticker(ActivityEditor.textSticker);


                            ActivityEditor.mAddText_Lay.setVisibility(View.VISIBLE);
                            ActivityEditor.mTextFontLay.setVisibility(View.VISIBLE);

                            // Repeats the font-tab setup from TextEditingTools so the tool bar
                            // opens on fonts. ActivityEditor's static views must exist before Done
                            // is pressed.
                            ActivityEditor.mFontsRV.setLayoutManager(new GridLayoutManager(context, 5));
                            ActivityEditor.mFontsRV.setAdapter(new TextFontAdapter(context, TextEditingTools.getFontsFromAssets()));
                            ActivityEditor.mainFontCV.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
                            ActivityEditor.mainFontColorCV.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
                            ActivityEditor.mainTextureCV.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
                        }
                    }

                    @Override
                    public void onNegativeButton() {

                    }
                });
        // The dialog is shown only if createCustomDialog returned one and it is not already
        // showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }


    }

}
