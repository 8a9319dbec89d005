/*
 * Drives the image annotation editor under Robolectric. Each test stores a 200x100 picture as the
 * editor's input, signs in, and starts MarkeeActivity for a result. It then clicks toolbar buttons
 * and dispatches synthetic MotionEvents to the DrawView or TrimView. The touch helpers turn image
 * pixels into view pixels from the view's base offset and the model's scale, so render() has to
 * run after any layout change and before the next touch. Saving waits for the activity to finish,
 * then reads back the result intent's JSON and the bitmaps ImageUtils wrote. The editor and its
 * caller are kept in fields that open() sets, and stop() tears the driver down after each test.
 */
package jp.cylevia.teachme_biz.controller.markee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.time.Duration;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;
import jp.cylevia.teachme_biz.controller.markee.utils.ImageUtils;
import jp.cylevia.teachme_biz.controller.markee.view.DrawView;
import jp.cylevia.teachme_biz.controller.markee.view.TrimView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The image annotation editor, opened signed in with the intent the app builds for it (ImageUtils' input file and the
 * markee, package_name and flag_hide_part_view extras), driven by touches on its DrawView.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkeeTest {
    /**
     * JUnit builds a new MarkeeTest for each test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();
    private Activity caller;
    /**
     * Set by open(). Every touch, click and save helper below reads the editor through this field,
     * so a test must call open() before using any of them.
     */
    private MarkeeActivity markee;

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed.
        app.stop();
    }

    /** 200x100 white image whose right half is blue. */
    private static Bitmap image() {
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                // Column 100 is the first blue one. Pixel (150, 50), which the tests check after
                // decoding, therefore lies in the blue half.
                image.setPixel(x, y, x < 100 ? Color.WHITE : Color.BLUE);
            }
        }
        return image;
    }

    /** Signed in, the image goes where the element editor puts it and the editor opens with the app's extras. */
    private MarkeeActivity open(String json, boolean hidePartView) {
        // The activity shown after sign-in is kept as the caller, so the editor's result intent is
        // delivered to it.
        caller = app.signIn("sample-kitchen", "taro", "taro-pass");
        // Stored before the editor starts, because the first test checks the image's size right
        // after open() returns.
        ImageUtils.setInputImage(caller, image(), Bitmap.CompressFormat.JPEG);
        // Uses request code 1. A null json opens with no marks, as the tests that pass null show,
        // and hidePartView true hides the rotate and trim buttons.
        caller.startActivityForResult(new Intent(caller, MarkeeActivity.class)
                .putExtra("markee", json)
                .putExtra("package_name", caller.getPackageName())
                .putExtra("flag_hide_part_view", hidePartView), 1);
        markee = (MarkeeActivity) app.follow();
        // Without this render, baseLeft, baseTop and the scale may not reflect the laid-out view,
        // and viewX and viewY would map touches to the wrong place.
        render();
        return markee;
    }

    /** Draws the screen as the device would, so the view holds its on-screen geometry. */
    private void render() {
        app.idle();
        View decor = markee.getWindow().getDecorView();
        // The off-screen bitmap matches the decor's size, which has to be non-zero because
        // Bitmap.createBitmap rejects a zero width or height.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private float viewX(float imageX) {
        // Maps image x to view x. For example, with baseLeft 10 and scale 2, image x 20 lands at
        // 10 + 20 × 2 = 50 view pixels.
        return markee.drawView.baseLeft + imageX * markee.markee.getScale();
    }

    private float viewY(float imageY) {
        return markee.drawView.baseTop + imageY * markee.markee.getScale();
    }

    private void touch(long down, long time, int action, float x, float y) {
        // The meta state is 0. The event comes from a pool, so it is recycled right after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        markee.drawView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger drag on the canvas between two points of the image (in image pixels). */
    private void drag(float x1, float y1, float x2, float y2) {
        // Every event of the drag shares down time t, which makes them one gesture.
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, viewX(x1), viewY(y1));
        // Sends five moves 10 ms apart, each a fifth of the way along. From x 20 to x 80, the
        // moves go to 32, 44, 56, 68 and 80.
        for (int i = 1; i <= 5; i++) {
            touch(t, t + 10 * i, MotionEvent.ACTION_MOVE, viewX(x1 + (x2 - x1) * i / 5), viewY(y1 + (y2 - y1) * i / 5));
        }
        // The UP lands at t+60, 10 ms after the last move, on the end point itself.
        touch(t, t + 60, MotionEvent.ACTION_UP, viewX(x2), viewY(y2));
        render();
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, viewX(x), viewY(y));
        touch(t, t + 20, MotionEvent.ACTION_UP, viewX(x), viewY(y));
        // Advances the main looper clock by one second, so work the tap posted with a delay runs
        // before the screen is drawn.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        render();
    }

    private void click(int id) {
        // performClick returns false when the view has no click listener, so a button that does
        // nothing fails the test here.
        assertTrue(markee.findViewById(id).performClick());
        app.idle();
        render();
    }

    /** Saves and hands the result back to the screen that opened the editor. */
    private Intent save() {
        // no render here: the save draws the marks off the main thread with the view's own paint, and a device
        // redraws only what is invalidated, which the save leaves alone
        assertTrue(markee.findViewById(R.id.markee_save_button).performClick());
        // The save only finishes the activity once its off-thread drawing is done, so this waits
        // on isFinishing instead of idling once.
        app.waitUntil("the saved image", markee::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(markee).getResultCode());
        return Shadows.shadowOf(markee).getResultIntent();
    }

    private static float[] rawCoords(JSONObject mark) throws Exception {
        // Copies the raw values exactly as stored in the saved JSON, which are in image pixels.
        float[] coords = new float[mark.getJSONArray("coords").length()];
        for (int i = 0; i < coords.length; i++) coords[i] = (float) mark.getJSONArray("coords").getDouble(i);
        return coords;
    }

    /**
     * Opens with one stored rect mark and the part view hidden. It checks the decoded image, the
     * loaded mark, the hidden rotate and trim buttons, and that history starts with one entry.
     */
    @Test
    public void opensTheImageWithTheExtrasTheAppGives() throws Exception {
        // the video marking editor's intent: a marking to go on with, rotating and trimming hidden
        open("{\"rotate\":0,\"marks\":[{\"type\":\"rect\",\"coords\":[10,10,50,40],\"size\":4.0,"
                + "\"color1\":\"ff0000\",\"color2\":\"ffffff\",\"linedashed\":\"false\"}]}", true);
        assertEquals(200, markee.drawView.image.getWidth());
        assertEquals(100, markee.drawView.image.getHeight());
        assertEquals(Color.BLUE, markee.drawView.image.getPixel(150, 50));
        assertEquals(1, markee.markee.getMarks(false).size());
        assertEquals("rect", markee.markee.getMarks(false).get(0).getDrawType());
        assertEquals(View.GONE, markee.findViewById(R.id.markee_rotate_button).getVisibility());
        assertEquals(View.GONE, markee.findViewById(R.id.markee_trimming_button).getVisibility());
        // The opened state itself is history entry 0, before any edit.
        assertEquals(1, markee.historyManager.historyList.size());
        // fitted into the canvas: 200 pixels fill the view's width
        assertEquals(markee.drawView.getWidth(), markee.drawView.imageWidth, 0.5f);
    }

    /**
     * Draws a blue, dashed arrow with the size raised once, then switches to solid and draws a
     * filled rectangle.
     */
    @Test
    public void drawsMarksWithColourSizeAndDashAndUndoesAndRedoes() throws Exception {
        open(null, false);
        assertEquals(View.VISIBLE, markee.findViewById(R.id.markee_rotate_button).getVisibility());
        click(R.id.markee_color_button);
        click(R.id.markee_color_blue);
        click(R.id.markee_size_plus_button);
        click(R.id.markee_mark_button);
        click(R.id.markee_dashed_button);
        click(R.id.markee_arrow_button);
        drag(20, 20, 80, 60);
        click(R.id.markee_solid_button);
        click(R.id.markee_rectfill_button);
        drag(110, 10, 190, 90);

        // One entry for the opened state plus one per mark gives three.
        assertEquals(3, markee.historyManager.historyList.size());
        MarkElement arrow = markee.markee.getMarks(false).get(0);
        assertEquals("arrow", arrow.getDrawType());
        assertEquals(Color.BLUE, arrow.getColor1());
        assertTrue(arrow.isLinedashed());
        // getSize is in view pixels, so dividing by the scale gives image pixels: 11 after one
        // size-plus click.
        assertEquals(11, arrow.getSize() / markee.markee.getScale(), 0.01f);
        MarkElement rect = markee.markee.getMarks(false).get(1);
        assertEquals("rectfill", rect.getDrawType());
        assertFalse(rect.isLinedashed());

        // The undo and redo buttons are only clicked after the history button.
        click(R.id.markee_history_button);
        click(R.id.markee_undo_button);
        // After one undo only the arrow is left, and the index points at history entry 1.
        assertEquals(1, markee.markee.getMarks(false).size());
        assertEquals(1, markee.historyManager.index);
        click(R.id.markee_redo_button);
        assertEquals(2, markee.markee.getMarks(false).size());
        assertEquals(2, markee.historyManager.index);

        // the image with the marks on it is written and the marks go back as JSON, in image pixels
        JSONObject result = new JSONObject(save().getStringExtra("markee"));
        // The arrow was dragged from (20, 20) to (80, 60), so its first coordinate is x 20 and its
        // fourth is y 60, within one pixel.
        float[] coords = rawCoords(result.getJSONArray("marks").getJSONObject(0));
        assertEquals(20, coords[0], 1);
        assertEquals(60, coords[3], 1);
        Bitmap[] saved = ImageUtils.getOutputImage(markee);
        assertNotNull(saved);
        assertEquals(200, saved[0].getWidth());
        assertEquals(100, saved[0].getHeight());
        // Robolectric's shadow bitmap keeps a text description of the draw calls made on it.
        // Finding "Path" shows a path was drawn into the output.
        String drawn = Shadows.shadowOf(markee.drawView.getOutputBitmap()[0]).getDescription();
        assertTrue(drawn, drawn.contains("Path"));
    }

    /**
     * Undo on a fresh editor stays at index 0 with no marks, and redo there has nothing to move
     * forward to.
     */
    @Test
    public void undoStopsAtTheOpenedImage() {
        open(null, false);
        assertFalse(markee.historyManager.hasBack());
        click(R.id.markee_history_button);
        click(R.id.markee_undo_button);
        assertEquals(0, markee.historyManager.index);
        assertEquals(0, markee.markee.getMarks(false).size());
        click(R.id.markee_redo_button);
        assertEquals(0, markee.historyManager.index);

        // a new mark after an undo drops what could be redone
        click(R.id.markee_mark_button);
        click(R.id.markee_line_button);
        drag(20, 20, 80, 60);
        click(R.id.markee_undo_button);
        click(R.id.markee_mark_button);
        click(R.id.markee_mark_button);
        click(R.id.markee_rect_button);
        drag(20, 20, 80, 60);
        // The undone line's entry was dropped, so the opened state plus the rect leaves two
        // entries.
        assertEquals(2, markee.historyManager.historyList.size());
        assertFalse(markee.historyManager.hasForward());
        assertEquals("rect", markee.markee.getMarks(false).get(0).getDrawType());
    }

    /**
     * Taps the canvas to place a text, types it, picks a font and the last outline width, then
     * saves the text and the image.
     */
    @Test
    public void typesATextWithTypefaceAndOutline() throws Exception {
        open(null, false);
        click(R.id.markee_mark_button);
        click(R.id.markee_text_button);
        tap(50, 50);
        assertEquals(View.VISIBLE, markee.findViewById(R.id.edittext_base).getVisibility());
        // type() acts on the driver's current activity, so the current activity is set to the
        // editor explicitly.
        app.current = markee;
        app.type(R.id.textinput, "Hi there");

        click(R.id.edittext_typeface_button);
        ListView fonts = markee.findViewById(R.id.edittext_config_view);
        int gothic = -1;
        // Each adapter row is a map. The font row is found by its fontTypeName value, and gothic
        // stays -1 if no row matches.
        for (int i = 0; i < fonts.getAdapter().getCount(); i++) {
            if ("IPAexGothic".equals(((java.util.Map<?, ?>) fonts.getAdapter().getItem(i)).get("fontTypeName"))) gothic = i;
        }
        fonts.performItemClick(null, gothic, gothic);
        assertEquals(markee.getString(R.string.ipaexgothic), ((Button) markee.findViewById(R.id.edittext_typeface_button)).getText());

        click(R.id.edittext_strokewidth_button);
        ListView widths = markee.findViewById(R.id.edittext_config_view);
        // The width is read back from the same row that was clicked, so the assertion holds
        // whatever values the list offers.
        int last = widths.getAdapter().getCount() - 1;
        widths.performItemClick(null, last, last);
        int width = (Integer) ((java.util.Map<?, ?>) widths.getAdapter().getItem(last)).get("strokewidth");

        click(R.id.edit_text_save_button);
        assertEquals(View.GONE, markee.findViewById(R.id.edittext_base).getVisibility());
        // The opened state plus the one text mark gives two history entries.
        assertEquals(2, markee.historyManager.historyList.size());
        MarkElement text = markee.markee.getMarks(false).get(0);
        assertEquals("text", text.getDrawType());
        assertEquals("Hi there", text.getString());
        assertEquals("IPAexGothic", text.getPostscriptName());
        assertEquals(width, text.getStrokewidth());
        assertNotNull(text.getTypeface());

        JSONObject mark = new JSONObject(save().getStringExtra("markee")).getJSONArray("marks").getJSONObject(0);
        // The text is stored URL-encoded in the JSON, so the space becomes %20.
        assertEquals("Hi%20there", mark.getString("string"));
        assertEquals("IPAexGothic", mark.getString("font-family"));
    }

    /**
     * An empty text is kept as a text mark with an empty string, and saving still writes the
     * output images.
     */
    @Test
    public void anEmptyTextStillSavesTheImage() throws Exception {
        open(null, false);
        click(R.id.markee_mark_button);
        click(R.id.markee_text_button);
        tap(50, 50);
        click(R.id.edit_text_save_button);
        assertEquals("", markee.markee.getMarks(false).get(0).getString());
        JSONObject result = new JSONObject(save().getStringExtra("markee"));
        assertEquals("", result.getJSONArray("marks").getJSONObject(0).getString("string"));
        assertNotNull(ImageUtils.getOutputImage(markee));
    }

    /**
     * Draws a mosaic, trims to the right half, rotates right and back, then checks both saved
     * images and the JSON.
     */
    @Test
    public void mosaicTrimAndRotateGoIntoTheSavedImages() throws Exception {
        open(null, false);
        click(R.id.markee_mark_button);
        click(R.id.markee_mosaic_button);
        drag(10, 10, 60, 60);
        assertTrue(markee.markee.isMosaic());

        // trim to the blue half: the box's top-left corner dragged to the middle of the image
        click(R.id.markee_trimming_button);
        TrimView trim = markee.trimView;
        View decor = markee.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // The trim box's coordinates are relative to canvasBaseLeft and canvasBaseTop. Two moves
        // of 50 × scale view pixels shift the left edge by 100 image pixels, from 0 to 100.
        float scale = markee.trimMarkee.getScale();
        float left = trim.trimMark.getCoords()[0];
        float top = trim.trimMark.getCoords()[1];
        long t = SystemClock.uptimeMillis();
        // Pressing exactly on the box's top-left corner grabs that corner, not the whole box.
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                trim.canvasBaseLeft + left, trim.canvasBaseTop + top, 0));
        float x = trim.canvasBaseLeft + left + 50 * scale;
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, trim.canvasBaseTop + top, 0));
        x += 50 * scale;
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, trim.canvasBaseTop + top, 0));
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, trim.canvasBaseTop + top, 0));
        click(R.id.markee_trim_done_button);
        assertNull(markee.trimView);
        // The trim now runs from image x 100 to 200, the blue half.
        assertEquals(100, markee.markee.getRawTrimCoords()[0], 1);
        assertEquals(200, markee.markee.getRawTrimCoords()[2], 1);

        click(R.id.markee_rotate_button);
        click(R.id.markee_rotate_right_button);
        assertEquals(90, markee.markee.getRotate());
        click(R.id.markee_rotate_left_button);
        assertEquals(0, markee.markee.getRotate());

        JSONObject result = new JSONObject(save().getStringExtra("markee"));
        // The JSON holds 100 at index 2 while the raw coordinates held 200, so the saved form
        // carries the width there rather than the right edge.
        assertEquals(100, result.getJSONArray("trim").getDouble(0), 1);
        assertEquals(100, result.getJSONArray("trim").getDouble(2), 1);
        // The mosaic stroke does not appear among the JSON marks.
        assertEquals(0, result.getJSONArray("marks").length());
        Bitmap[] saved = ImageUtils.getOutputImage(markee);
        // image.all: the trimmed (blue) half with the marks; image.mosaic: the whole image with only the mosaic
        assertEquals(100, saved[0].getWidth(), 1);
        // Pixel (50, 50) of the trimmed image comes from image x 150, which is in the blue half.
        assertEquals(Color.BLUE, saved[0].getPixel(50, 50));
        assertEquals(200, saved[1].getWidth());
        assertEquals(100, saved[1].getHeight());
    }

    /**
     * Drags the trim box beyond the image and shrinks it past its corner, then checks that it
     * stays within bounds and keeps a minimum size.
     */
    @Test
    public void theTrimBoxStaysInsideTheImage() {
        open(null, false);
        click(R.id.markee_trimming_button);
        TrimView trim = markee.trimView;
        View decor = markee.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        float[] box = trim.trimMark.getCoords().clone();
        // the whole box dragged far up and left, then the bottom-right corner dragged onto the top-left one
        float cx = trim.canvasBaseLeft + (box[0] + box[2]) / 2;
        float cy = trim.canvasBaseTop + (box[1] + box[3]) / 2;
        long t = SystemClock.uptimeMillis();
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // A move of 500 view pixels up and left clamps the box's origin to image (0, 0).
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx - 500, cy - 500, 0));
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx - 500, cy - 500, 0));
        float[] raw = markee.trimMarkee.getRawTrimCoords();
        assertEquals(0, raw[0], 0.01f);
        assertEquals(0, raw[1], 0.01f);

        float[] moved = trim.trimMark.getCoords();
        float bx = trim.canvasBaseLeft + moved[2];
        float by = trim.canvasBaseTop + moved[3];
        // Presses on the bottom-right corner at its position after the move.
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_DOWN, bx, by, 0));
        // A small move comes first, then one straight onto the canvas origin, which would leave a
        // zero-size box if it weren't limited.
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, bx - 5, by - 5, 0));
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, trim.canvasBaseLeft, trim.canvasBaseTop, 0));
        trim.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, trim.canvasBaseLeft, trim.canvasBaseTop, 0));
        raw = markee.trimMarkee.getRawTrimCoords();
        // at least 10 view pixels remain
        assertTrue(raw[2] - raw[0] >= 10 / markee.trimMarkee.getScale() - 0.01f);
        assertTrue(raw[3] - raw[1] >= 10 / markee.trimMarkee.getScale() - 0.01f);
        // The box's far edges never pass the 200x100 image.
        assertTrue(raw[2] <= 200 && raw[3] <= 100);
    }

    /**
     * Pressing back after a drawn mark cancels the editor: the result is RESULT_CANCELED and no
     * output image is stored.
     */
    @Test
    public void cancelReturnsNothing() {
        open(null, false);
        click(R.id.markee_mark_button);
        click(R.id.markee_rect_button);
        drag(20, 20, 80, 60);
        markee.onBackPressed();
        assertTrue(markee.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(markee).getResultCode());
        assertNull(ImageUtils.getOutputImage(markee));
    }
}
