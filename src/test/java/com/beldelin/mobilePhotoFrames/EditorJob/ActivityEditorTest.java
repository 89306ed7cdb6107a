/*
 * Robolectric tests for the editor screen, plus helpers the other test classes share: openEditor
 * sets the photo and starts the editor, open clicks a card and idles the main looper, and waitFor
 * polls for work that completes later. The tests cover the initial layout, the frames grid, the
 * filter thumbnails, sticker taps and saving the picture as a PNG followed by a media-scan
 * broadcast.
 */
package com.beldelin.mobilePhotoFrames.EditorJob;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldelin.mobilePhotoFrames.MainActivity;
import com.beldelin.mobilePhotoFrames.R;
import com.beldelin.mobilePhotoFrames.UserData.MyData;
import com.xiaopo.flying.logoSticker.DrawableSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditorTest {
    ActivityEditor editor;

    /** Opens the editor as MainActivity's crop result does, with the photo in MainActivity.imageBitmap. */
    public static ActivityEditor openEditor() {
        // MainActivity is set up first and the blank 120 x 80 bitmap is assigned after it, before
        // the editor's onCreate reads it.
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.imageBitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        return Robolectric.setupActivity(ActivityEditor.class);
    }

    @Before
    public void setUp() {
        editor = openEditor();
    }

    /** Runs the main looper until the condition holds, for work that Glide or AsyncTask finish off it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds; after that the final
        // assertion fails the test if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    /** Clicks a bottom or tab card, lays the editor out and returns the grid it filled. */
    public static RecyclerView open(ActivityEditor editor, int card, int grid) {
        editor.findViewById(card).performClick();
        // Idling runs the posted layout and adapter work, so the returned grid has its children.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(grid);
    }

    @Test
    public void editorShowsPhotoUnderOverlayWithPanelsHidden() {
        // The editor must show the very bitmap object, not a copy.
        assertSame(MainActivity.imageBitmap, ((BitmapDrawable) ActivityEditor.userBackImage.getDrawable()).getBitmap());
        assertTrue(ActivityEditor.overLayImage.getDrawable() != null);
        for (View panel : new View[]{ActivityEditor.mFrames_Lay, ActivityEditor.mThumbsLay, ActivityEditor.mEmojis_Lay, ActivityEditor.mAddText_Lay})
            assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void framesCardShowsOverlaysAndTapLoadsOne() throws Exception {
        RecyclerView grid = open(editor, R.id.framesCV, R.id.mFrames_RV);
        assertEquals(View.VISIBLE, ActivityEditor.mFrames_Lay.getVisibility());
        assertEquals(editor.getResources().getColor(R.color.botmback), ((CardView) editor.findViewById(R.id.framesCV)).getCardBackgroundColor().getDefaultColor());
        // One cell per overlay: with the two entries in MyData, that gives two children.
        assertEquals(MyData.framesOverlays.length, grid.getChildCount());
        // Kept so it can be compared by reference, since Glide replaces the drawable some time
        // after the click, not during it.
        final Drawable first = ActivityEditor.overLayImage.getDrawable();
        grid.getChildAt(1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ActivityEditor.overLayImage.getDrawable() != first;
            }
        });
    }

    @Test
    public void filterThumbnailGivesThePhotoItsFilter() {
        // No idle is needed because the three thumbnails already exist from onCreate.
        editor.findViewById(R.id.filtersCV).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mThumbsLay.getVisibility());
        // Original, grayscale and sepia in that order, so child 1 is the grayscale one.
        assertEquals(3, ActivityEditor.mThumbsLay.getChildCount());
        android.widget.ImageView grayscale = (android.widget.ImageView) ActivityEditor.mThumbsLay.getChildAt(1);
        assertSame(MainActivity.imageBitmap, ((BitmapDrawable) grayscale.getDrawable()).getBitmap());
        grayscale.performClick();
        // The back image gets the same filter object that the thumbnail draws with.
        assertSame(grayscale.getColorFilter(), ActivityEditor.userBackImage.getColorFilter());
    }

    @Test
    public void stickerTapAddsCurrentDrawableSticker() {
        open(editor, R.id.emojisCV, R.id.mEmojis_rv).getChildAt(0).performClick();
        assertTrue(ActivityEditor.stickerView.getCurrentSticker() instanceof DrawableSticker);
    }

    @Test
    public void saveWritesThePictureAsPng() throws Exception {
        // Adds a sticker first so that the saved picture includes one.
        open(editor, R.id.emojisCV, R.id.mEmojis_rv).getChildAt(0).performClick();
        final File folder = new File(Environment.getExternalStorageDirectory(), "Mobile Photo Frames");
        editor.findViewById(R.id.saveCV).performClick();
        // Checked right after the click, while the write is still running: the sticker's border
        // and icons are already off.
        assertFalse(ActivityEditor.stickerView.showBorder || ActivityEditor.stickerView.showIcons);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Image Saved Successfully".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        File[] saved = folder.listFiles();
        // Expects this save to be the only file in the folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG matches the size of the back image view, not the 120 x 80 bitmap.
        assertEquals(ActivityEditor.userBackImage.getWidth(), picture.getWidth());
        assertEquals(ActivityEditor.userBackImage.getHeight(), picture.getHeight());
        // The first broadcast asks the media scanner to index the saved file by its file URI.
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }
}
