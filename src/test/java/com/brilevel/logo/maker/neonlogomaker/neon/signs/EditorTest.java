/*
 * Exercises the editor activity opened on background 1, through its click handlers, lists and
 * sticker views. Helpers add a logo or text sticker the way a user would and return the newest
 * frame child, which later steps touch, colour, move, lock or delete. The checks follow each
 * sticker's view and its StickerInfo together, since both are kept at the same index, and read
 * background colours from real bitmap pixels.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import static com.brilevel.logo.maker.neonlogomaker.neon.signs.Ui.idle;
import static com.brilevel.logo.maker.neonlogomaker.neon.signs.Ui.tapItem;
import static com.brilevel.logo.maker.neonlogomaker.neon.signs.Ui.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.support.EditorData;
import app.ui.lists.ColorAdapter;
import app.ui.lists.LogoAdapter;
import app.ui.lists.ShapeAdapter;

/**
 * Native graphics give bitmaps real pixels, which pixel and the shape check read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    Neon_Functional_Activity editor;

    @Before
    public void open() {
        // pos picks the starting background; 1 is expected to paint the pixel rgb(74, 20, 90).
        Intent intent = new Intent().putExtra("pos", 1);
        editor = Robolectric.buildActivity(Neon_Functional_Activity.class, intent).setup().get();
    }

    View addLogo(int position) {
        // A tap on a list item adds a sticker at the end of the frame, so the last child is the
        // new one.
        tapItem(editor.mainRecycler, position);
        return editor.stickerFrame.getChildAt(editor.stickerFrame.getChildCount() - 1);
    }

    View addText(String text) {
        // Opens the text dialog, enters the text and presses OK; an empty entry adds nothing, so
        // the returned view is then the previous last child, or null on an empty frame.
        editor.Text(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textinput)).setText(text);
        dialog.findViewById(R.id.ok).performClick();
        idle();
        return editor.stickerFrame.getChildAt(editor.stickerFrame.getChildCount() - 1);
    }

    static int pixel(View view) {
        // Reads the top-left pixel; it throws ClassCastException when the background is a plain
        // colour, which is why the swatch test reads a ColorDrawable instead.
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void opensOnTheChosenBackgroundAndALogoTapAddsASticker() throws Exception {
        assertEquals(Color.rgb(74, 20, 90), pixel(editor.imageContainer));
        assertTrue(editor.mainRecycler.getAdapter() instanceof LogoAdapter);
        assertEquals(3, editor.mainRecycler.getAdapter().getItemCount());

        View sticker = addLogo(0);
        assertEquals(1, editor.stickerFrame.getChildCount());
        assertEquals(1, editor.stickers.size());
        // The first sticker's number is 1, and its info is marked as not text.
        assertEquals(1, editor.stickers.get(0).number);
        assertFalse(editor.stickers.get(0).text);
        assertNotNull(((ImageView) sticker.findViewById(R.id.image)).getDrawable());
        // The new sticker becomes the selected one, and its ll_view1 gets a background.
        assertEquals(editor.selectedTag, sticker.getTag());
        assertNotNull(sticker.findViewById(R.id.ll_view1).getBackground());
    }

    @Test
    public void aShapeTapAddsAShapeSticker() throws Exception {
        editor.Shapes(null);
        assertTrue(editor.mainRecycler.getAdapter() instanceof ShapeAdapter);
        View sticker = addLogo(2);
        assertEquals(1, editor.stickers.size());
        // The pixel at 48, 48 of the shape's bitmap is expected to be white.
        int color = ((BitmapDrawable) ((ImageView) sticker.findViewById(R.id.image)).getDrawable()).getBitmap().getPixel(48, 48);
        assertEquals(Color.WHITE, color);
    }

    @Test
    public void theTextDialogAddsATextStickerAndIgnoresAnEmptyEntry() throws Exception {
        // An empty entry leaves the frame empty and the dialog open.
        addText("");
        assertEquals(0, editor.stickerFrame.getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View sticker = addText("Neon");
        assertEquals("Neon", ((TextView) sticker.findViewById(R.id.realtext)).getText().toString());
        assertTrue(editor.stickers.get(0).text);
        // A non-empty entry closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBackgroundTabSetsANewBackgroundAndBackRestoresTheTabs() throws Exception {
        editor.background(null);
        // The background tab swaps the main tabs for a second tab row.
        assertEquals(View.VISIBLE, editor.tabLayout2.getVisibility());
        tapItem(editor.mainRecycler, 2);
        assertEquals(Color.rgb(10, 70, 50), pixel(editor.imageContainer));
        // template lists other backgrounds, and a tap there also replaces the background.
        editor.template(null);
        tapItem(editor.mainRecycler, 0);
        assertEquals(Color.rgb(13, 27, 94), pixel(editor.imageContainer));
        // back restores the main tabs and hides the second row.
        editor.back(null);
        assertEquals(View.VISIBLE, editor.tabLayout.getVisibility());
        assertEquals(View.GONE, editor.tabLayout2.getVisibility());
    }

    @Test
    public void aSwatchColoursTheBackgroundTheTextOrTheImage() throws Exception {
        editor.color(null);
        // With no sticker on the frame, a swatch colours the background with a plain colour from
        // palette 0.
        tapItem(editor.colorRecycler, 1);
        assertEquals(Color.parseColor(EditorData.tab0Colors[1]), ((ColorDrawable) editor.imageContainer.getBackground()).getColor());

        View logo = addLogo(0);
        // Touching the logo selects it, so the swatch chosen after logo_clor tints its image with
        // a colour filter.
        touch(logo, MotionEvent.ACTION_DOWN, 1, 1);
        editor.logo_clor(null);
        tapItem(editor.colorRecycler, 2);
        assertNotNull(((ImageView) logo.findViewById(R.id.image)).getColorFilter());

        TextView text = addText("Neon").findViewById(R.id.realtext);
        // A text swatch sets both the text colour and its shadow colour.
        editor.text_color(null);
        tapItem(editor.colorRecycler, 3);
        int color = Color.parseColor(EditorData.tab0Colors[3]);
        assertEquals(color, text.getCurrentTextColor());
        assertEquals(color, text.getShadowColor());
    }

    @Test
    public void aColourTabSwapsThePalette() throws Exception {
        editor.color(null);
        // A colour tab gives the swatch list that tab's palette: tab 4 gives tab4Colors.
        tapItem(editor.colorTabRecycler, 4);
        assertEquals(EditorData.tab4Colors, ((ColorAdapter) editor.colorRecycler.getAdapter()).colors);
    }

    @Test
    public void aFontTapSetsTheTextsTypeface() throws Exception {
        TextView text = addText("Neon").findViewById(R.id.realtext);
        editor.fonts(null);
        // Font 1 and font 0 must give different typefaces, and font 1 must not be the default.
        tapItem(editor.fontsRecycler, 1);
        Typeface serif = text.getTypeface();
        tapItem(editor.fontsRecycler, 0);
        assertNotEquals(serif, text.getTypeface());
        assertNotEquals(Typeface.DEFAULT, serif);
    }

    @Test
    public void touchingAStickerShowsItsControlsAndDraggingMovesIt() throws Exception {
        View logo = addLogo(0);
        // Press at 10, 10, then move to 40, 30: the offset taken on the press moves the view by 30
        // and 20.
        touch(logo, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(View.VISIBLE, editor.logoControlLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.logoSettingsLayout.getVisibility());
        assertNotNull(editor.previewImage.getDrawable());
        float x = logo.getX(), y = logo.getY();
        touch(logo, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(x + 30, logo.getX(), 0.01);
        assertEquals(y + 20, logo.getY(), 0.01);

        // After Shapes, a press on the same logo is expected to show the shapes settings.
        editor.Shapes(null);
        touch(logo, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(View.VISIBLE, editor.shapesSettingsLayout.getVisibility());

        View text = addText("Neon");
        // Pressing a text sticker switches to text mode and shows its settings.
        touch(text, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(editor.isTextMode);
        assertEquals(View.VISIBLE, editor.textSettingsLayout.getVisibility());
    }

    @Test
    public void arrowsMoveOnlyTheSelectedStickerBy2AndALockedStickerRefusesMovesAndDelete() throws Exception {
        View first = addLogo(1);
        // The first logo is selected, then the second is added and pressed, so only the second
        // should move.
        touch(first, MotionEvent.ACTION_DOWN, 1, 1);
        View logo = addLogo(0);
        touch(logo, MotionEvent.ACTION_DOWN, 1, 1);
        float x = logo.getX(), y = logo.getY(), firstY = first.getY();
        // Each arrow moves the selected sticker 2 px: up lowers y, forward raises x, and down and
        // back undo them.
        editor.arrowUpButton.performClick();
        editor.arrowForwardButton.performClick();
        assertEquals(y - 2, logo.getY(), 0.01);
        assertEquals(x + 2, logo.getX(), 0.01);
        assertEquals(firstY, first.getY(), 0.01);
        editor.arrowDownButton.performClick();
        editor.arrowBackButton.performClick();
        assertEquals(y, logo.getY(), 0.01);
        assertEquals(x, logo.getX(), 0.01);

        // unlockButton sets locked on the selected sticker's info, at index 1, and shows
        // lockLayout.
        editor.unlockButton.performClick();
        assertTrue(editor.stickers.get(1).locked);
        assertEquals(View.VISIBLE, editor.lockLayout.getVisibility());
        // A locked sticker ignores arrows, delete (which shows a toast instead) and drags.
        editor.arrowUpButton.performClick();
        assertEquals(y, logo.getY(), 0.01);
        editor.deleteButton.performClick();
        assertEquals("Unlock Logo First", ShadowToast.getTextOfLatestToast());
        assertEquals(2, editor.stickerFrame.getChildCount());
        touch(logo, MotionEvent.ACTION_MOVE, 50, 50);
        assertEquals(x, logo.getX(), 0.01);

        // Clicking lockLayout clears locked, and the arrows work again.
        editor.lockLayout.performClick();
        assertFalse(editor.stickers.get(1).locked);
        editor.arrowUpButton.performClick();
        assertEquals(y - 2, logo.getY(), 0.01);
    }

    @Test
    public void arrowsWithNoStickerOnTheCardDoNothing() throws Exception {
        // logo then logo_control open the arrow panel with nothing on the frame; every arrow must
        // leave the frame empty without closing the activity.
        editor.logo(null);
        editor.logo_control(null);
        editor.arrowUpButton.performClick();
        editor.arrowDownButton.performClick();
        editor.arrowForwardButton.performClick();
        editor.arrowBackButton.performClick();
        assertEquals(0, editor.stickerFrame.getChildCount());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void deleteRemovesTheViewAndItsStickerInfo() throws Exception {
        View first = addLogo(0);
        addLogo(1);
        // Pressing the first logo selects it for the delete.
        touch(first, MotionEvent.ACTION_DOWN, 1, 1);
        editor.deleteButton.performClick();
        assertEquals(1, editor.stickerFrame.getChildCount());
        assertNull(first.getParent());
        assertEquals(1, editor.stickers.size());
        // Deleting removes the info at the view's index; the remaining sticker keeps its number 2.
        assertEquals(2, editor.stickers.get(0).number);
        // The logo list shows again after a delete.
        assertEquals(View.VISIBLE, editor.mainRecycler.getVisibility());
    }

    @Test
    public void flipMirrorsAndTheSlidersRotateAndFade() throws Exception {
        View logo = addLogo(0);
        touch(logo, MotionEvent.ACTION_DOWN, 1, 1);
        View image = logo.findViewById(R.id.image);
        // replaceButton flips the image horizontally by toggling scaleX between -1 and 1.
        editor.replaceButton.performClick();
        assertEquals(-1f, image.getScaleX(), 0);
        editor.replaceButton.performClick();
        assertEquals(1f, image.getScaleX(), 0);

        // Rotation goes to both the view and its StickerInfo; opacity changes alpha only and
        // leaves the stored rotation as it was.
        editor.rotationSlider.setValue(90);
        assertEquals(90f, logo.getRotation(), 0);
        assertEquals(90f, editor.stickers.get(0).rotation, 0);
        editor.opacitySlider.setValue(0.5f);
        assertEquals(0.5f, logo.getAlpha(), 0.001);
        assertEquals(90f, editor.stickers.get(0).rotation, 0);

        TextView text = addText("Neon").findViewById(R.id.realtext);
        // The listener sits on the sticker's root, two levels above realtext, so that view is
        // pressed to select the text.
        touch((View) text.getParent().getParent(), MotionEvent.ACTION_DOWN, 1, 1);
        // Each shadow slider sets its own offset and keeps the other; the radius is expected to be
        // above 0.
        editor.shadowXSlider.setValue(5);
        assertEquals(5f, text.getShadowDx(), 0);
        editor.shadowYSlider.setValue(7);
        assertEquals(7f, text.getShadowDy(), 0);
        assertEquals(5f, text.getShadowDx(), 0);
        assertTrue(text.getShadowRadius() > 0);
    }

    @Test
    public void thePanelHandlersShowTheirPanels() throws Exception {
        // Setting opens the logo control panel, and stting_back returns to the main tabs.
        editor.Setting(null);
        assertEquals(View.VISIBLE, editor.logoControlLayout.getVisibility());
        editor.stting_back(null);
        assertEquals(View.VISIBLE, editor.tabLayout.getVisibility());
        assertEquals(View.GONE, editor.logoControlLayout.getVisibility());
        // Each handler shows its own panel inside the control panel and hides the one shown
        // before, as colorRecycler and fontsRecycler show.
        editor.shapes_Setting(null);
        assertEquals(View.VISIBLE, editor.shapesSettingsLayout.getVisibility());
        assertTrue(editor.logoControlLayout.isShown());
        editor.shape_clor(null);
        assertEquals(View.VISIBLE, editor.colorRecycler.getVisibility());
        editor.logo_control(null);
        assertEquals(View.VISIBLE, editor.logoSettingsLayout.getVisibility());
        assertEquals(View.GONE, editor.colorRecycler.getVisibility());
        assertTrue(editor.logoControlLayout.isShown());
        editor.fonts(null);
        assertEquals(View.VISIBLE, editor.fontsRecycler.getVisibility());
        editor.setting(null);
        assertEquals(View.VISIBLE, editor.shadowRadiusSlider.getVisibility());
        assertEquals(View.GONE, editor.fontsRecycler.getVisibility());
        // logo brings back the logo list with its adapter.
        editor.logo(null);
        assertEquals(View.VISIBLE, editor.mainRecycler.getVisibility());
        assertTrue(editor.mainRecycler.getAdapter() instanceof LogoAdapter);
    }
}
