/*
 * Robolectric tests for the add-text tools: each test opens a fresh editor, adds text through the
 * Text card's dialog, and checks how the font, colour and texture grids change the selected
 * TextSticker and switch their panels and cards. The tools act on the static
 * ActivityEditor.textSticker and stickerView, so the assertions read those fields.
 */
package com.beldelin.mobilePhotoFrames.AddTextHelping;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditorTest;
import com.beldelin.mobilePhotoFrames.R;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    ActivityEditor editor;

    @Before
    public void setUp() {
        // Uses the shared helper so that MainActivity.imageBitmap is set before the editor is
        // created.
        editor = ActivityEditorTest.openEditor();
    }

    /** Opens the Text card's dialog, types the text and presses Done. */
    private void addText(String text) {
        editor.findViewById(R.id.addTextCV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput_ET)).setText(text);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted main-thread work so the sticker is added and the font grid is laid out
        // before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a card's background colour, which tells the selected tab (botmback) from the others
     * (whiteColor).
     */
    private int cardColor(int card) {
        return ((CardView) editor.findViewById(card)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void doneAddsTextStickerAndOpensFonts() {
        // Empty input must give a toast and add no sticker.
        addText("");
        assertEquals("Please Type Some Text", ShadowToast.getTextOfLatestToast());
        assertNull(ActivityEditor.stickerView.getCurrentSticker());

        // Real text adds a TextSticker, makes it current and stores it in textSticker, then shows
        // the font panel with its card highlighted.
        addText("Hello");
        assertTrue(ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker);
        assertSame(ActivityEditor.textSticker, ActivityEditor.stickerView.getCurrentSticker());
        assertEquals(View.VISIBLE, ActivityEditor.mTextFontLay.getVisibility());
        assertEquals(99, ActivityEditor.mFontsRV.getAdapter().getItemCount());
        assertEquals(editor.getResources().getColor(R.color.botmback), cardColor(R.id.mainFontCV));
    }

    @Test
    public void fontTapSetsThatFont() {
        addText("Hello");
        // Child 4 exists only because addText idled the looper and the grid was laid out.
        TextView cell = (TextView) ActivityEditor.mFontsRV.getChildAt(4);
        assertEquals("Text", cell.getText().toString());
        cell.performClick();
        // assertSame holds because the holder copies the cell's own Typeface object onto the
        // sticker.
        assertSame(cell.getTypeface(), ActivityEditor.textSticker.textPaint.getTypeface());
    }

    @Test
    public void colourTapShadesTextOnlyWhenTextIsSelected() {
        addText("Hello");
        // Opens the colour tab and taps the first colour while the text is still selected.
        ActivityEditorTest.open(editor, R.id.mainFontColorCV, R.id.mFontsColorRV).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mTextColorLay.getVisibility());
        assertEquals(View.GONE, ActivityEditor.mTextFontLay.getVisibility());
        // Leaving the font tab resets its card to white.
        assertEquals(editor.getResources().getColor(R.color.whiteColor), cardColor(R.id.mainFontCV));
        Shader shader = ActivityEditor.textSticker.textPaint.getShader();
        assertTrue(shader instanceof BitmapShader);

        TextSticker text = ActivityEditor.textSticker;
        // A touch down at (1, 1) is expected to clear the selection, so the next colour tap finds
        // no text sticker.
        ActivityEditor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(ActivityEditor.stickerView.getCurrentSticker());
        ((RecyclerView) editor.findViewById(R.id.mFontsColorRV)).getChildAt(1).performClick();
        assertEquals("Can't Apply Gradients On Drawable", ShadowToast.getTextOfLatestToast());
        // The earlier sticker, held in a local, must keep the very same shader after the rejected
        // tap.
        assertSame(shader, text.textPaint.getShader());
    }

    @Test
    public void textureTapTilesTextureOverText() {
        addText("Hello");
        // Taps the second texture while the text is selected.
        ActivityEditorTest.open(editor, R.id.mainTextureCV, R.id.mTextureRV).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mTextureLay.getVisibility());
        assertTrue(ActivityEditor.textSticker.textPaint.getShader() instanceof BitmapShader);
    }
}
