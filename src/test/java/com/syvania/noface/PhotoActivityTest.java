/*
 * Exercises the photo screen on a gray 320x400 JPEG named croppedcache. Face grids in popups add
 * stickers to the StickerView; touches drag, scale, rotate, delete and mirror them through corner
 * handles; save writes a timestamped JPEG under Noface and opens the share screen. AsyncTasks run
 * inline and the main looper is idled by hand, so each step ends before the next assertion. Every
 * touch is followed by a draw to a spare bitmap, since hit tests read the points mapped while
 * drawing. The sticker list is read by reflection.
 */
package com.syvania.noface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.syvania.noface.view.Sticker;
import com.syvania.noface.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A 64x64 sticker starts centred in a screen-wide square: its corners at 128 and 192, its centre
 * at (160, 160); the handles are 30 px boxes on the corners.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest {
    private PhotoActivity activity;
    private StickerView stickerView;

    @Before
    public void setUp() throws Exception {
        // Runs every AsyncTask body on the calling thread, so loading and saving finish inside the
        // click that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File photo = TestViews.writeJpeg(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "croppedcache"), 320, 400);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
                .setData(Uri.fromFile(photo));
        activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().visible().get();
        // Drains work posted during setup before the tests look up views.
        shadowOf(Looper.getMainLooper()).idle();
        stickerView = (StickerView) activity.findViewById(R.id.sticker_view);
    }

    private PopupWindow openFaces(int buttonText) {
        TestViews.click(activity, buttonText);
        shadowOf(Looper.getMainLooper()).idle();
        // Taken as the application's latest PopupWindow, so it is the one the click just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void addFace() {
        GridView grid = (GridView) openFaces(R.string.face1).getContentView().findViewById(R.id.facegrid);
        // Position 0 picks the first face; the redraw then maps the new sticker's points.
        grid.performItemClick(null, 0, 0);
        redraw();
    }

    /** onDraw maps each sticker's points, which every hit test reads. */
    private void redraw() {
        stickerView.draw(new Canvas(Bitmap.createBitmap(stickerView.getWidth(),
                stickerView.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void touch(int action, float x, float y) {
        // Dispatched through the view's touch entry, then redrawn, so the next event sees points
        // mapped after this one.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        redraw();
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private List<?> stickers() throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its access; the live list
        // comes back, so clearing it empties the view too.
        Field field = StickerView.class.getDeclaredField("stickers");
        field.setAccessible(true);
        return (List<?>) field.get(stickerView);
    }

    private Sticker sticker() throws Exception {
        return (Sticker) stickers().get(0);
    }

    @Test
    public void tappingAFaceAddsAStickerAtHalfSize() throws Exception {
        PopupWindow popup = openFaces(R.string.face1);
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.facegrid);
        assertEquals(51, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        // The cell's image arrives later, so the loop sleeps and idles up to 1000 times, about ten
        // seconds, until a drawable is set.
        for (int i = 0; i < 1000 && cell.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cell.getDrawable() != null);

        grid.performItemClick(null, 0, 0);

        assertFalse(popup.isShowing());
        assertEquals(64, sticker().getBitmap().getWidth());

        grid = (GridView) openFaces(R.string.face2).getContentView().findViewById(R.id.facegrid);
        // face2 holds 50 faces, so position 49 is its last cell.
        assertEquals(50, grid.getAdapter().getCount());
        grid.performItemClick(null, 49, 49);
        // Adding from the second set keeps the first sticker, so two are held.
        assertEquals(2, stickers().size());
    }

    @Test
    public void liftingAboveTheHeaderClosesThePopup() {
        PopupWindow popup = openFaces(R.string.face1);
        View content = popup.getContentView();
        // The top is relative to the popup content; only a lift above it closes the popup, so 1 px
        // below keeps it and 1 px above closes it.
        int headerTop = content.findViewById(R.id.header).getTop();
        assertTrue(headerTop > 0);

        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, headerTop + 1, 0));
        assertTrue(popup.isShowing());
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, headerTop - 1, 0));
        assertFalse(popup.isShowing());
    }

    @Test
    public void draggingTheBodyMovesTheStickerWithinTheView() throws Exception {
        addFace();
        drag(160, 160, 180, 170);
        // Indices 8 and 9 of the mapped points are the centre; a drag of (+20, +10) from (160,
        // 160) lands it at (180, 170).
        assertEquals(180, sticker().getMappedPoints()[8], 0.01);
        assertEquals(170, sticker().getMappedPoints()[9], 0.01);

        // The centre would leave the view: the move is dropped whole.
        drag(180, 170, 180 + stickerView.getWidth(), 170);
        assertEquals(180, sticker().getMappedPoints()[8], 0.01);
    }

    @Test
    public void hitTestCoversTheStickerSquareOnly() throws Exception {
        addFace();
        // Inside the square but outside its inner circle: the body is hit and follows the drag.
        drag(188, 140, 198, 140);
        // The press at (188, 140) is 28 px right of and 20 px above the centre, about 34 px away:
        // past the 32 px inner circle but inside the square, and the 10 px drag takes the centre
        // from 160 to 170.
        assertEquals(170, sticker().getMappedPoints()[8], 0.01);
        // Just past the right edge: nothing is hit, so nothing moves.
        drag(215, 160, 225, 160);
        // x 215 is 13 px past the right edge, now at 202, and y 160 lies between the handle boxes
        // around 128 and 192.
        assertEquals(170, sticker().getMappedPoints()[8], 0.01);
    }

    @Test
    public void hitTestUsesEachSideOfAnOblongSticker() throws Exception {
        // setWaterMark adds the sticker from this bitmap, so no face grid is needed.
        stickerView.setWaterMark(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        redraw();
        // 25 px right of the centre: inside the 32 px half-width, past the 16 px half-height.
        drag(185, 150, 195, 150);
        // The hit at (185, 150) is 10 px above the centre, inside the half-height, so the drag
        // moves the centre from 160 to 170.
        assertEquals(170, sticker().getMappedPoints()[8], 0.01);
        // 20 px below the centre: past the bottom edge.
        drag(170, 180, 170, 190);
        assertEquals(160, sticker().getMappedPoints()[9], 0.01);

        // Emptying the list makes the tall sticker index 0.
        stickers().clear();
        stickerView.setWaterMark(Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888));
        redraw();
        // 20 px right of the centre of a tall sticker: past its right edge.
        drag(180, 160, 190, 160);
        // Its right edge is at 160 + 16 = 176, so the press at 180 misses and the centre stays at
        // 160.
        assertEquals(160, sticker().getMappedPoints()[8], 0.01);
    }

    @Test
    public void shrinkHandleScalesAndRotates() throws Exception {
        addFace();
        // From the bottom-right corner to twice its distance, 45 degrees further round.
        drag(192, 192, 160, 160 + 64 * (float) Math.sqrt(2));
        // The corner starts 32√2 ≈ 45.3 px from the centre at 45 degrees; the end point (160,
        // 250.5) is 90.5 px straight below, so scale is 2, rotation 45 degrees, and that corner,
        // indices 4 and 5, lands on the finger.
        assertEquals(2, sticker().getScale(), 0.01);
        assertEquals(160, sticker().getMappedPoints()[4], 0.5);
        assertEquals(160 + 64 * Math.sqrt(2), sticker().getMappedPoints()[5], 0.5);
    }

    @Test
    public void scaleStepsOutsideTheBoundsAreSkipped() throws Exception {
        addFace();
        // Reaching (320, 320), 226 px from the centre, would need scale 5, which the view rejects
        // as out of bounds, so scale stays 1.
        drag(192, 192, 320, 320);
        assertEquals(1, sticker().getScale(), 0.001);
        // (160.3, 160.3) is 0.42 px from the centre, a scale near 0.009, skipped too, so the
        // corner stays at 192.
        drag(192, 192, 160.3f, 160.3f);
        assertEquals(1, sticker().getScale(), 0.001);
        assertEquals(192, sticker().getMappedPoints()[4], 0.01);
    }

    @Test
    public void deleteHandleRemovesTheSticker() throws Exception {
        addFace();
        // (128, 128) is the top-left corner, where the delete handle sits.
        tap(128, 128);
        assertTrue(stickers().isEmpty());
    }

    @Test
    public void reversalHandleMirrorsTheSticker() throws Exception {
        Bitmap halves = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(halves).drawRect(32, 0, 64, 64, blue);
        stickerView.setWaterMark(halves);
        redraw();

        // (128, 192) is the bottom-left corner, the reversal handle; mirroring left to right swaps
        // the red left half and the blue right half.
        tap(128, 192);

        assertEquals(Color.BLUE, sticker().getBitmap().getPixel(0, 0));
        assertEquals(Color.RED, sticker().getBitmap().getPixel(63, 0));
    }

    @Test
    public void saveWritesTheJpegAndOpensShare() {
        addFace();
        TestViews.click(activity, R.string.save);
        // Idling delivers the save task's result to the main thread, where the share screen is
        // started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Noface"), saved.getParentFile());
        // Eight digits, an underscore and six digits, then .jpg.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        assertTrue(saved.length() > 0);

        // An OK result from the share screen must finish the photo screen.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileSavingStillSaves() {
        addFace();
        List<Runnable> saves = new ArrayList<>();
        // Queues the save task instead of running it, so back can be pressed while the save is
        // pending.
        ShadowPausedAsyncTask.overrideExecutor(saves::add);
        TestViews.click(activity, R.string.save);
        TestViews.click(activity, R.string.back);

        // Running the queued task after back shows leaving the screen does not stop the save or
        // the share screen.
        saves.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertTrue(new File(share.getData().getPath()).length() > 0);
    }
}
